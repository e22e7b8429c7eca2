/*
 * Starts the test API server on a data folder, then opens the reading-task screen and one hongbao
 * group's screen in turn. It prints what each screen shows and finally stops the server.
 */
package com.ralreza.prototype

import android.app.Activity
import com.google.protobuf.TextFormat
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.hongbaolist.HongBaoListActivity
import com.ralreza.prototype.readtask.ReadTaskActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start (see README), not a test: prints each screen, opened through its start in Robolectric.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        // The data folder comes from the system property data, or stubs/data when that is unset.
        val data = File(System.getProperty("data", "stubs/data"))
        // Points the app's api_url at the server before any screen opens, so every request goes
        // there.
        val server = startServer(data)
        show(open(ReadTaskActivity::class.java) {
            ReadTaskActivity.start(it, RouteProto.Route.newBuilder().setTitle("阅读任务").build())
        })
        // The group comes from the group property; without it, the group_id of the first item in
        // hongbaos.txtpb is used, and an empty item list makes getItems(0) throw.
        val groupId = System.getProperty("group")?.toInt() ?: HongBaoProto.HongBaoList.newBuilder()
            .also { TextFormat.merge(File(data, "hongbaos.txtpb").readText(), it) }.getItems(0).groupId
        show(open(HongBaoListActivity::class.java) {
            HongBaoListActivity.start(it, RouteProto.Route.newBuilder().setTitle("红包 $groupId").build(),
                HongBaoProto.HongBaoGroup.newBuilder().setId(groupId).build())
        })
        server.stop()
    }

    private fun show(activity: Activity) {
        // Reset first so that a toast from the previous screen is not taken for this one's.
        ShadowToast.reset()
        // A failed load shows a toast and no rows, so either one ends the wait; waitFor gives up
        // after ten seconds.
        waitFor { rows(activity).isNotEmpty() || ShadowToast.getTextOfLatestToast() != null }
        println("== " + activity.title)
        rows(activity).forEach { println("  " + it) }
        ShadowToast.getTextOfLatestToast()?.let { println("  [toast] " + it) }
    }
}
