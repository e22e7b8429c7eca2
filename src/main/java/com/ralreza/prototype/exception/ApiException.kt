package com.ralreza.prototype.exception

/**
 * An answer of the API server whose code is not 1; the message is the server's.
 */
class ApiException(val code: Int, msg: String?) : Exception(msg)
