/*
 * Holds the SharedPreferencesStore it is built with and nothing else.
 */
package com.ralreza.prototype.base

import com.ralreza.library.storage.SharedPreferencesStore

class UserProfile(val preferencesStore: SharedPreferencesStore)
