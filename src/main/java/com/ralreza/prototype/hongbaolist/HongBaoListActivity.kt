/*
 * Opens the hong bao list screen. start packs the group and an optional route into Intent extras
 * as protobuf bytes, and onCreate passes these to a new HongBaoListFragment.
 */
package com.ralreza.prototype.hongbaolist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.data.proto.RouteProto
import com.ralreza.prototype.ui.base.BaseActivity

class HongBaoListActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment is added only on first creation, because on recreation the fragment manager
        // restores the existing one and adding again would stack a duplicate.
        if (savedInstanceState == null) {
            addFragment(HongBaoListFragment.newInstance(route, intent.getSerializableExtra(HongBaoListFragment.ARG_HONGBAO_GROUP)))
        }
    }

    companion object {
        fun start(context: Context, route: RouteProto.Route?, group: HongBaoProto.HongBaoGroup) {
            context.startActivity(Intent(context, HongBaoListActivity::class.java).apply {
                putExtra(HongBaoListFragment.ARG_HONGBAO_GROUP, group.toByteArray())
                // With a null route the extra is left out entirely.
                if (route != null) {
                    putExtra("arg_base_route", route.toByteArray())
                }
            })
        }
    }
}
