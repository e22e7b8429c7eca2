package com.ralreza.prototype

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.ListView
import apiserver.ApiServer
import com.ralreza.news.jinzhukx.R
import org.junit.rules.TemporaryFolder
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * Starts the stand-in API server on a data folder and points the app's api_url setting at it.
 */
fun startServer(dataDir: File): ApiServer = ApiServer(dataDir).also {
    // Takes effect only if the app's SharedPreferencesStore reads this same file; commit writes
    // before returning.
    RuntimeEnvironment.getApplication().getSharedPreferences(AppConfig.APP_ID, Context.MODE_PRIVATE)
        .edit().putString("api_url", it.url).commit()
}

/**
 * A test's own copy of stubs/data, served while the test runs.
 */
class ServedData : TemporaryFolder() {
    lateinit var server: ApiServer

    override fun before() {
        super.before()
        // A copy, so a test that edits its data leaves stubs/data alone.
        File("stubs/data").copyRecursively(root)
        server = startServer(root)
    }

    override fun after() {
        // Stopped before super.after deletes the folder it serves.
        server.stop()
        super.after()
    }
}

/**
 * Calls a screen's start from another activity and opens the activity that it asked for with the
 * intent that it sent.
 */
fun <T : Activity> open(type: Class<T>, start: (Context) -> Unit): T {
    // Robolectric records the intents a host starts instead of launching them.
    val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    start(host)
    // nextStartedActivity is null if start started nothing.
    return Robolectric.buildActivity(type, shadowOf(host).nextStartedActivity).setup().get()
}

/**
 * Runs the main looper until the condition holds, as the answers come from other threads.
 */
fun waitFor(condition: () -> Boolean) {
    // Gives up after 10 seconds with an IllegalStateException.
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
        // Idling the main looper delivers the handler's messages to the presenters.
        shadowOf(Looper.getMainLooper()).idle()
    }
}

fun rows(activity: Activity): List<String> {
    // Rows are the adapter's items as strings, in list order.
    val adapter = activity.findViewById<ListView>(R.id.list).adapter
    return (0 until adapter.count).map { adapter.getItem(it).toString() }
}
