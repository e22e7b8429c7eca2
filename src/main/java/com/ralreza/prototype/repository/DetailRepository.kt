/*
 * Holds an ApiService, the main-thread UiHelper and a RequestHelper, with no methods.
 */
package com.ralreza.prototype.repository

import com.ralreza.library.base.UiHelper
import com.ralreza.prototype.api.ApiService
import com.ralreza.prototype.base.RequestHelper

class DetailRepository(val apiService: ApiService, val uiHelper: UiHelper, val requestHelper: RequestHelper)
