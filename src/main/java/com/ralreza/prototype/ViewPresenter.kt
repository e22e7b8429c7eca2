package com.ralreza.prototype

import android.os.Message
import com.ralreza.library.base.YHandler
import com.ralreza.prototype.network.NetModel

/**
 * Attaches and detaches like ReadTaskPresenter; a presenter that asks for data handles its messages.
 */
abstract class ViewPresenter<V>(val netModel: NetModel, val handler: YHandler) : BasePresenter<V> {

    protected var view: V? = null

    override fun attach(view: V) {
        this.view = view
        handler.addCallback(this)
    }

    override fun detach() {
        // Callbacks and pending messages go first, so no answer queued before detach reaches this
        // presenter.
        handler.removeCallbacks()
        view = null
    }

    /**
     * Ignores every message; a presenter that sends requests overrides this.
     */
    override fun handleMessage(msg: Message) {
    }
}
