/*
 * Holds a Context, a RequestHelper, a UserProfile, an AppEventBus and a SyncManager as properties;
 * it defines no methods of its own.
 */
package com.ralreza.prototype.service

import android.content.Context
import com.ralreza.prototype.base.AppEventBus
import com.ralreza.prototype.base.RequestHelper
import com.ralreza.prototype.base.SyncManager
import com.ralreza.prototype.base.UserProfile

class MessageCenter(val context: Context, val requestHelper: RequestHelper, val userProfile: UserProfile, val eventBus: AppEventBus, val syncManager: SyncManager)
