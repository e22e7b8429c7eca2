/*
 * Holds a Context and a RequestHelper, with no methods.
 */
package com.ralreza.prototype.service

import android.content.Context
import com.ralreza.prototype.base.RequestHelper

class ContentLoader(val context: Context, val requestHelper: RequestHelper)
