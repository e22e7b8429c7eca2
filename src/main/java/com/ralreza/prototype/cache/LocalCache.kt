/*
 * An interface with no members, implemented by LocalCacheImpl.
 */
package com.ralreza.prototype.cache

interface LocalCache
