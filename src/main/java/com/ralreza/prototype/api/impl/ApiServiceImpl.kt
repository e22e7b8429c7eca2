/*
 * Turns a path and parameters into a form body and a URL, then performs the POST on a new thread
 * and reports to the callback from that thread. The request id is handed back at once, before any
 * answer.
 */
package com.ralreza.prototype.api.impl

import android.content.Context
import com.ralreza.prototype.api.ApiService
import com.ralreza.prototype.base.AppEventBus
import com.ralreza.prototype.base.AppSettings
import com.ralreza.prototype.base.RequestHelper
import com.ralreza.prototype.data.proto.ResponseProto
import com.ralreza.prototype.network.NetCallback
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.util.concurrent.atomic.AtomicInteger
import kotlin.concurrent.thread

/**
 * POSTs each request, form-encoded, to the API server that AppSettings names and reads its answer
 * as a ResponseProto.Response.
 */
class ApiServiceImpl(val context: Context, val settings: AppSettings, val eventBus: AppEventBus, val requestHelper: RequestHelper) : ApiService {

    /**
     * Ids count up from 1 for each instance.
     */
    private val lastId = AtomicInteger()

    override fun request(path: String, params: Map<String, Any>?, callback: NetCallback): Int {
        // With params groupId=1 and page=2 in that order, the body is groupId=1&page=2; keys and
        // the toString of values are URL-encoded as UTF-8, and null params give an empty body.
        val body = params?.entries?.joinToString("&") {
            URLEncoder.encode(it.key, "UTF-8") + "=" + URLEncoder.encode(it.value.toString(), "UTF-8")
        } ?: ""
        // apiUrl is read on every request, so a changed api_url preference takes effect on the
        // next call.
        val url = settings.apiUrl + "/" + path
        // Each request gets its own thread, so onSuccess and onFailure run there, not on the main
        // thread.
        thread {
            val response = try {
                post(url, body)
            } catch (e: Exception) {
                // Connection errors, a non-200 status and an unparsable body all end here, and
                // onSuccess is then never called.
                callback.onFailure(e)
                return@thread
            }
            // Outside the try: what onSuccess throws is not a failure of the request.
            callback.onSuccess(response.code, response.msg, response.data.toByteArray(), "$path?$body")
        }
        // Returned as soon as the thread is started, usually before the answer arrives.
        return lastId.incrementAndGet()
    }

    private fun post(url: String, body: String): ResponseProto.Response {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            // use closes the stream after writing; the URL-encoded body is plain ASCII, so its
            // bytes match its characters.
            connection.outputStream.use { it.write(body.toByteArray()) }
            // Any status other than 200 becomes an IOException, which request passes to onFailure.
            if (connection.responseCode != HttpURLConnection.HTTP_OK) {
                throw IOException("HTTP " + connection.responseCode)
            }
            // The whole body is read as one ResponseProto.Response; malformed bytes throw and also
            // reach onFailure.
            return connection.inputStream.use { ResponseProto.Response.parseFrom(it) }
        } finally {
            // Runs whether the post returned or threw.
            connection.disconnect()
        }
    }
}
