/*
 * Groups the four repositories in one object, with no logic.
 */
package com.ralreza.prototype.repository

class RepositoryHub(val detailRepository: DetailRepository, val feedRepository: FeedRepository, val listRepository: ListRepository, val cacheRepository: CacheRepository)
