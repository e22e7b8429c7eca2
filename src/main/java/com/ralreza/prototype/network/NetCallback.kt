/*
 * Receives a request's outcome: the server's code, message, payload and cache key, or an
 * exception.
 */
package com.ralreza.prototype.network

interface NetCallback {
    fun onSuccess(code: Int, msg: String?, data: ByteArray?, cacheKey: String?)
    fun onFailure(e: Exception)
}
