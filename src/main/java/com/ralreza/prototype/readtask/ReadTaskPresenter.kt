package com.ralreza.prototype.readtask

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.exception.ApiException
import com.ralreza.prototype.network.NetCallback
import com.ralreza.prototype.network.NetModel

class ReadTaskPresenter(val netModel: NetModel, val handler: YHandler) : ReadTaskContact.Presenter {
    companion object {
        private const val GetItems = 1
    }

    private var view: ReadTaskContact.View? = null

    override fun attach(view: ReadTaskContact.View) {
        this.view = view
        handler.addCallback(this)
    }

    override fun detach() {
        handler.removeCallbacks()
        view = null
    }

    override fun getItems() {
        netModel.request("reading/getItems", null, GetItemsCallback())
    }

    /**
     * Results arrive through the handler rather than straight from the network callback; with no
     * view attached they are dropped.
     */
    override fun handleMessage(msg: Message) {
        val view = this.view ?: return

        when (msg.what) {
            GetItems -> {
                if (msg.obj is Exception) {
                    view.onItems(null, msg.obj as Exception)
                } else if (msg.obj is List<*>) {
                    // Only a list reaches here for GetItems, sent from onSuccess as the parsed
                    // items.
                    view.onItems(msg.obj as List<ReadTaskProto.ReadingItem>?, null)
                }
            }
        }
    }

    /**
     * Every outcome, whether parsed items, a non-1 code, a bad payload or a network failure, goes
     * out as a GetItems message.
     */
    inner class GetItemsCallback : NetCallback {
        override fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?) {
            // code 1 means the request succeeded
            if (code == 1) {
                // A payload that does not parse is reported as a failure.
                val itemList = try {
                    ReadTaskProto.ReadingItem.ReadingItemList.parseFrom(data)
                } catch (e: Exception) {
                    return onFailure(e)
                }
                handler.sendMessage(GetItems, itemList.itemsList)
            } else {
                // A non-1 code is reported the same way as a network failure, wrapped with its
                // code and message.
                onFailure(ApiException(code, msg))
            }
        }

        override fun onFailure(e: Exception) {
            handler.sendMessage(GetItems, e)
        }

    }
}
