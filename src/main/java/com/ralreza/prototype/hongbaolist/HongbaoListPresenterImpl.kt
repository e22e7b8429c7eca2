/*
 * Turns the list screen's requests into NetModel calls and delivers the parsed results or
 * exceptions to the attached view. Each request gets a Callback tagged with a message kind. On the
 * request's thread, the Callback parses the payload and posts the result or exception through the
 * YHandler. The handler's handleMessage then runs on the main thread and routes the message to the
 * view by kind. The page field is the only paging state, and it moves only after a page has
 * parsed.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.ViewPresenter
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.exception.ApiException
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel

/**
 * In ReadTaskPresenter's pattern: every outcome reaches the view as a message of its handler.
 */
class HongbaoListPresenterImpl(netModel: NetModel, handler: YHandler) :
    ViewPresenter<HongBaoListContact.View>(netModel, handler), HongBaoListContact.Presenter {

    /**
     * The message kinds; GetList and LoadMore both end in onGetList and are told apart by its
     * append flag.
     */
    companion object {
        private const val GetList = 1
        private const val LoadMore = 2
        private const val GetLatest = 3
        private const val Qiang = 4
    }

    /** The last page loaded; load more asks for the next. */
    @Volatile
    private var page = 0

    override fun getList(groupId: Int, refresh: Boolean): Int {
        // A refresh starts over at page 1; otherwise, after page 2 has loaded, next is 3.
        val next = if (refresh) 1 else page + 1
        return netModel.request("hongbao/getList", mapOf("groupId" to groupId, "page" to next),
            Callback(if (refresh) GetList else LoadMore) {
                // page moves only once the payload has parsed, so a failed load more asks for the
                // same page again.
                HongBaoProto.HongBaoList.parseFrom(it).itemsList.also { page = next }
            })
    }

    /**
     * latestId is sent to the server as leastId, and the answer is parsed as a single HongBao.
     */
    override fun getLatest(groupId: Int, latestId: Int): Int =
        netModel.request("hongbao/getLeast", mapOf("groupId" to groupId, "leastId" to latestId),
            Callback(GetLatest) { HongBaoProto.HongBao.parseFrom(it) })

    override fun qiang(hongbaoId: Int): Int =
        netModel.request("hongbao/qiang", mapOf("hongbaoId" to hongbaoId),
            Callback(Qiang) { HongBaoProto.QiangHongBaoResponse.parseFrom(it) })

    @Suppress("UNCHECKED_CAST")
    override fun handleMessage(msg: Message) {
        // With no view attached, the message is dropped.
        val view = this.view ?: return
        // An Exception in obj marks a failure; anything else in obj is the parsed result.
        val exception = msg.obj as? Exception
        val result = if (exception == null) msg.obj else null
        when (msg.what) {
            // append is true only for LoadMore.
            GetList, LoadMore -> view.onGetList(msg.what == LoadMore, result as List<HongBaoProto.HongBao>?, exception)
            GetLatest -> view.onGetLatestHongBao(result as HongBaoProto.HongBao?, exception)
            Qiang -> view.onQiangResult(result as HongBaoProto.QiangHongBaoResponse?, exception)
        }
    }

    /**
     * Sends the parsed answer, or the exception, as a message of the given kind; a code other than
     * 1 becomes an ApiException, a payload that does not parse a failure.
     */
    inner class Callback(private val what: Int, private val parse: (ByteArray?) -> Any) : NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            if (code == 1) {
                // If parsing throws, the method returns through onFailure, so exactly one message
                // is sent either way.
                handler.sendMessage(what, try { parse(data) } catch (e: Exception) { return onFailure(e) })
            } else {
                // Any code other than 1 becomes an ApiException carrying the server's message,
                // even though the HTTP call succeeded.
                onFailure(ApiException(code, msg))
            }
        }

        override fun onFailure(e: Exception) {
            // Runs on the request's thread; sendMessage passes the exception to the main-thread
            // handler.
            handler.sendMessage(what, e)
        }
    }
}
