package com.ralreza.prototype

import com.ralreza.library.base.YHandler

/**
 * A presenter takes the results that its YHandler delivers on the main thread as that handler's
 * callback.
 */
interface BasePresenter<V> : YHandler.Callback {
    fun attach(view: V)
    fun detach()
}
