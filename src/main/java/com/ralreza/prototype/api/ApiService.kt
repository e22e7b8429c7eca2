/*
 * The app's NetModel type; it adds nothing, so ApiServiceImpl supplies request.
 */
package com.ralreza.prototype.api

import com.ralreza.prototype.network.NetModel

interface ApiService : NetModel
