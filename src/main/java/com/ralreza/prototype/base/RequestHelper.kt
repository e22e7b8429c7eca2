/*
 * Holds a CacheStore and declares nothing else.
 */
package com.ralreza.prototype.base

import com.ralreza.library.storage.CacheStore

class RequestHelper(val cacheStore: CacheStore)
