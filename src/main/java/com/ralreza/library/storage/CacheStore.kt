/*
 * An interface with no members, implemented by CacheStoreImpl.
 */
package com.ralreza.library.storage

interface CacheStore
