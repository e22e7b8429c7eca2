/*
 * Implements LocalCache by holding a Context, with no behavior.
 */
package com.ralreza.prototype.cache.impl

import android.content.Context
import com.ralreza.prototype.cache.LocalCache

class LocalCacheImpl(val context: Context) : LocalCache
