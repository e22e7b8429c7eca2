/*
 * Keeps eight collaborators as constructor properties: network monitor, main-thread handler, event
 * bus, API, sync manager, download view model, message center and request helper. It defines no
 * methods of its own.
 */
package com.ralreza.prototype.base.task

import com.ralreza.library.base.UiHelper
import com.ralreza.library.network.NetworkMonitor
import com.ralreza.prototype.api.ApiService
import com.ralreza.prototype.base.AppEventBus
import com.ralreza.prototype.base.RequestHelper
import com.ralreza.prototype.base.SyncManager
import com.ralreza.prototype.service.MessageCenter
import com.ralreza.prototype.ui.viewmodel.DownloadViewModel

class TaskManager(val networkMonitor: NetworkMonitor, val uiHelper: UiHelper, val eventBus: AppEventBus, val apiService: ApiService, val syncManager: SyncManager, val downloadViewModel: DownloadViewModel, val messageCenter: MessageCenter, val requestHelper: RequestHelper)
