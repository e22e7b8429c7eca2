/*
 * Base class for activities that receive a protobuf route in their start intent. It uses the
 * route's title as the screen title and puts fragments straight into the content view.
 */
package com.ralreza.prototype.ui.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import com.ralreza.prototype.data.proto.RouteProto

open class BaseActivity : FragmentActivity() {

    /**
     * The route that the starter put into the "arg_base_route" extra, or null.
     */
    protected val route: RouteProto.Route? by lazy {
        intent.getByteArrayExtra("arg_base_route")?.let { RouteProto.Route.parseFrom(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // route is parsed here on first use; a missing route or an empty title keeps the
        // activity's own title.
        route?.title?.takeIf { it.isNotEmpty() }?.let { title = it }
    }

    fun addFragment(fragment: Fragment) {
        // Fragments go into android.R.id.content, so no layout is needed; add stacks a fragment on
        // top, while replace swaps out what is there.
        supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commit()
    }

    fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
    }
}
