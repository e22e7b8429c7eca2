/*
 * Holds a Context, AppSettings, a RequestHelper and a preferences store, with no methods of its
 * own.
 */
package com.ralreza.prototype.base

import android.content.Context
import com.ralreza.library.storage.SharedPreferencesStore

class SessionManager(val context: Context, val settings: AppSettings, val requestHelper: RequestHelper, val preferencesStore: SharedPreferencesStore)
