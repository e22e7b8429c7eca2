package com.ralreza.prototype

import android.app.Activity
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.readtask.ReadTaskActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start: Robolectric hosts the app, the stand-in API server serves the data folder given as
 * -Ddata (default stubs/data), and each screen is opened through its start and printed.
 * Not a test: run it with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = startServer(File(System.getProperty("data", "stubs/data")))
        show(open(ReadTaskActivity::class.java) {
            ReadTaskActivity.start(it, RouteProto.Route.newBuilder().setTitle("阅读任务").build())
        })
        server.stop()
    }

    private fun show(activity: Activity) {
        waitFor { rows(activity).isNotEmpty() || ShadowToast.getTextOfLatestToast() != null }
        println("== " + activity.title)
        rows(activity).forEach { println("  " + it) }
        ShadowToast.getTextOfLatestToast()?.let { println("  [toast] " + it) }
    }
}
