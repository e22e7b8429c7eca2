package com.ralreza.prototype.readtask

import apiserver.ApiServer
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.open
import com.ralreza.prototype.startServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ReadTaskScreenTest {

    @get:Rule
    val data = TemporaryFolder()

    private lateinit var server: ApiServer

    @Before
    fun setUp() {
        File("stubs/data").copyRecursively(data.root)
        server = startServer(data.root)
    }

    @After
    fun tearDown() {
        server.stop()
    }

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
}
