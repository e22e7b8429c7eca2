/*
 * Launches a screen hosting ReadTaskFragment, with the chosen route carried as proto bytes.
 */
package com.ralreza.prototype.readtask

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

class ReadTaskActivity : BaseActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context?, route: RouteProto.Route?) {
            val intent = Intent(context, ReadTaskActivity::class.java)
            if (route != null) {
                // A null route is simply not put, so the intent then has no arg_base_route extra.
                intent.putExtra("arg_base_route", route.toByteArray())
            }
            context?.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation; on recreation the fragment manager already restores the
        // fragment.
        if (null == savedInstanceState) {
            replaceFragment(ReadTaskFragment.newInstance(route))
        }
    }

}
