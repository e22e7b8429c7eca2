package com.ralreza.library.base

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * A Handler on the main looper that hands each of its messages to one callback, so that results
 * sent from a background thread are handled on the main thread.
 */
open class YHandler : Handler(Looper.getMainLooper()) {

    interface Callback {
        fun handleMessage(msg: Message)
    }

    /**
     * At most one callback; addCallback replaces the previous one, and messages handled while it
     * is null are dropped.
     */
    private var callback: Callback? = null

    fun addCallback(callback: Callback) {
        this.callback = callback
    }

    /**
     * Drops the callback and every message still pending.
     */
    fun removeCallbacks() {
        callback = null
        // A null token matches every pending message and posted runnable of this handler.
        removeCallbacksAndMessages(null)
    }

    fun sendMessage(what: Int, obj: Any?) {
        sendMessage(obtainMessage(what, obj))
    }

    override fun handleMessage(msg: Message) {
        callback?.handleMessage(msg)
    }
}
