/*
 * Implements CacheStore by holding a Context and a version number, with no behavior.
 */
package com.ralreza.library.storage.impl

import android.content.Context
import com.ralreza.library.storage.CacheStore

class CacheStoreImpl(val context: Context, val version: Int) : CacheStore
