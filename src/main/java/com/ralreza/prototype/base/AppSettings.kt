package com.ralreza.prototype.base

import android.content.Context
import com.ralreza.library.storage.SharedPreferencesStore
import com.ralreza.prototype.AppConfig

class AppSettings(val context: Context, val preferencesStore: SharedPreferencesStore) {

    /**
     * The API server; the preference api_url points the app at another one.
     */
    val apiUrl: String
        get() = preferencesStore.getString("api_url", AppConfig.API_URL)
}
