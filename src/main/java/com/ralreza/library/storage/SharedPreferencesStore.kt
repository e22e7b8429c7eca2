/*
 * Reads strings from the wrapped SharedPreferences and returns the default whenever the stored
 * value is absent or null.
 */
package com.ralreza.library.storage

import android.content.SharedPreferences

class SharedPreferencesStore(val preferences: SharedPreferences) {

    fun getString(key: String, default: String): String = preferences.getString(key, default) ?: default
}
