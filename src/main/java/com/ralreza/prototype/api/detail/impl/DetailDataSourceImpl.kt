/*
 * Implements DetailDataSource by holding an ApiService and a CacheStore; it has no behavior of its
 * own.
 */
package com.ralreza.prototype.api.detail.impl

import com.ralreza.library.storage.CacheStore
import com.ralreza.prototype.api.ApiService
import com.ralreza.prototype.api.detail.DetailDataSource

class DetailDataSourceImpl(val apiService: ApiService, val cacheStore: CacheStore) : DetailDataSource
