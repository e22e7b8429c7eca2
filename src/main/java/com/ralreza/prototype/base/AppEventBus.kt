/*
 * Wraps a greenrobot EventBus instance and adds no methods.
 */
package com.ralreza.prototype.base

import org.greenrobot.eventbus.EventBus

class AppEventBus(val eventBus: EventBus)
