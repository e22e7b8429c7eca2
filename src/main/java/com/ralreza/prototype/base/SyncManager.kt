/*
 * Holds a RequestHelper, a CoreHelper and an AppEventBus, with no behavior.
 */
package com.ralreza.prototype.base

import com.ralreza.library.base.CoreHelper

class SyncManager(val requestHelper: RequestHelper, val coreHelper: CoreHelper, val eventBus: AppEventBus)
