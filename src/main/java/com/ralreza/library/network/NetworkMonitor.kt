/*
 * Holds the Context it is built with and declares nothing else.
 */
package com.ralreza.library.network

import android.content.Context

class NetworkMonitor(val context: Context)
