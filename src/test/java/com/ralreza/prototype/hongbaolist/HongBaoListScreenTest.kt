/*
 * Checks the hongbao list screen against a server that serves a fresh copy of stubs/data for each
 * test: paging, fetching the newest, and grabbing. Each test opens group 1 and waits for its first
 * page before acting.
 */
package com.ralreza.prototype.hongbaolist

import android.view.View
import android.widget.ListView
import com.ralreza.news.jinzhukx.R
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.ServedData
import com.ralreza.prototype.open
import com.ralreza.prototype.rows
import com.ralreza.prototype.waitFor
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HongBaoListScreenTest {

    @get:Rule
    val data = ServedData()

    private fun openGroup1(): HongBaoListActivity {
        val activity = open(HongBaoListActivity::class.java) {
            HongBaoListActivity.start(it, null, HongBaoProto.HongBaoGroup.newBuilder().setId(1).build())
        }
        waitFor { rows(activity).isNotEmpty() }
        return activity
    }

    private fun toastAfter(action: () -> Unit): String {
        // Reset so that only a toast raised by action is returned.
        ShadowToast.reset()
        action()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun firstPageThenLoadMoreAppendsTheRest() {
        val activity = openGroup1()
        // The first page holds ten rows, titled 12 down to 3.
        assertEquals((12 downTo 3).map { "新闻红包 $it" }, rows(activity))

        activity.findViewById<View>(R.id.btn_more).performClick()
        // Waits until more than the ten first-page rows are shown; load more then adds 2 and 1.
        waitFor { rows(activity).size > 10 }
        assertEquals((12 downTo 1).map { "新闻红包 $it" }, rows(activity))
    }

    @Test
    fun newestPutsANewHongBaoOnTopOrSaysThereIsNone() {
        val activity = openGroup1()
        // Appends an item with id 20 to this test's copy of the data, in group 1.
        File(data.root, "hongbaos.txtpb").appendText("items { id: 20 group_id: 1 title: \"新红包\" amount: 8 }\n")
        val newest = activity.findViewById<View>(R.id.btn_newest)

        newest.performClick()
        // Eleven rows means the new hongbao was added to the ten already shown.
        waitFor { rows(activity).size == 11 }
        assertEquals("新红包", rows(activity)[0])
        // A second click returns no hongbao, so only the failure's message is toasted.
        assertEquals("没有新的红包", toastAfter { newest.performClick() })
    }

    @Test
    fun grabbingShowsTheAmountThenTheServersMessage() {
        val list = openGroup1().findViewById<ListView>(R.id.list)

        // The first grab of row 0 toasts the amount won.
        assertEquals("抢到 60 金币", toastAfter { list.performItemClick(null, 0, 0) })
        // Grabbing the same row again toasts the message of the failure that the server reports.
        assertEquals("红包已被抢过了", toastAfter { list.performItemClick(null, 0, 0) })
    }
}
