/*
 * Robolectric tests that open ReadTaskActivity against the server held by the ServedData rule,
 * which reads its files from data.root. They check the title and the injected presenter, the rows
 * built from the served items, and the toasts for an empty item file and for a refused connection.
 * The last test checks that the tips dialog's btn2 fetches the list again and closes the dialog.
 */
package com.ralreza.prototype.readtask

import android.view.View
import com.ralreza.news.jinzhukx.R
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ServedData
import com.ralreza.prototype.open
import com.ralreza.prototype.rows
import com.ralreza.prototype.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReadTaskScreenTest {

    @get:Rule
    val data = ServedData()

    /**
     * Every test opens the screen through ReadTaskActivity.start with a route that sets only a
     * title, and the first test expects that title on the activity.
     */
    private fun openScreen(): ReadTaskActivity = open(ReadTaskActivity::class.java) {
        ReadTaskActivity.start(it, RouteProto.Route.newBuilder().setTitle("阅读任务").build())
    }

    @Test
    fun startShowsTheRouteTitleAndInjectsThePresenterOfAppModule() {
        val activity = openScreen()

        assertEquals("阅读任务", activity.title)
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as ReadTaskFragment
        assertTrue(fragment.presenter is ReadTaskPresenter)
    }

    @Test
    fun listShowsTheServersItems() {
        val activity = openScreen()

        // The list fills only after the screen opens, so the rows are compared once waitFor sees
        // at least one.
        waitFor { rows(activity).isNotEmpty() }
        assertEquals(listOf("阅读今日头条新闻 +10 金币", "阅读一篇财经文章 +20 金币", "连续阅读五分钟 +50 金币"), rows(activity))
    }

    @Test
    fun aCodeOtherThan1ShowsTheServersMessage() {
        // An empty items file makes the server answer code 0 with the message 暂无阅读任务, and the
        // screen shows it as a toast.
        File(data.root, "reading_items.txtpb").writeText("")
        openScreen()

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("暂无阅读任务", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noConnectionShowsTheError() {
        // The server is stopped before the screen opens, so the request is refused, the exception
        // text reaches the toast, and no rows appear.
        data.server.stop()
        val activity = openScreen()

        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"))
        assertTrue(rows(activity).isEmpty())
    }

    @Test
    fun tipsDialogBtn2ReloadsTheItemsAndCloses() {
        val activity = openScreen()
        waitFor { rows(activity).size == 3 }
        // A fourth item is appended after the first three show. A count of 4 then proves the
        // dialog button caused a fresh fetch, since the server reads the file on each request.
        File(data.root, "reading_items.txtpb").appendText("items { id: 4 title: \"新任务\" coins: 5 }\n")

        activity.findViewById<View>(R.id.btn_tips).performClick()
        val fragments = activity.supportFragmentManager
        // Without executePendingTransactions, the dialog shown by the click could not yet be found
        // by its tag.
        fragments.executePendingTransactions()
        val dialog = fragments.findFragmentByTag("ReadTaskTipsDialog") as ReadTaskTipsDialog
        dialog.view.findViewById<View>(R.id.btn2).performClick()

        waitFor { rows(activity).size == 4 }
        // The tag lookup gives null after the reload, which shows btn2 also dismissed the dialog.
        assertNull(fragments.findFragmentByTag("ReadTaskTipsDialog"))
    }
}
