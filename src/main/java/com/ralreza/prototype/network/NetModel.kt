package com.ralreza.prototype.network

interface NetModel {
    /**
     * Sends the request in the background and answers through the callback; returns the request's id.
     */
    fun request(path: String, params: Map<String, Any>?, callback: NetCallback): Int
}
