/*
 * Shows one group's hongbaos as a list of titles and turns user actions into presenter calls: the
 * first page on start, load more, fetch newest, and grab. The presenter answers through onGetList,
 * onGetLatestHongBao and onQiangResult on the main thread. These update the local hongbaos list
 * and rebuild the adapter from it, so list positions and adapter rows match. Failures and grab
 * results appear as toasts.
 */
package com.ralreza.prototype.hongbaolist

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import com.ralreza.news.jinzhukx.R
import com.ralreza.prototype.App
import com.ralreza.prototype.data.proto.HongBaoProto
import com.ralreza.prototype.data.proto.RouteProto
import java.io.Serializable
import javax.inject.Inject

class HongBaoListFragment : Fragment(), HongBaoListContact.View {

    companion object {
        /**
         * The same key is used to read the group back in onViewCreated.
         */
        const val ARG_HONGBAO_GROUP = "arg_hongbao_group"

        /**
         * group is the serialized HongBaoGroup that HongBaoListActivity hands on.
         */
        @JvmStatic
        fun newInstance(route: RouteProto.Route?, group: Serializable?) = HongBaoListFragment().apply {
            arguments = Bundle().apply {
                // The route travels as protobuf bytes under arg_base_route, or null when no route
                // is given.
                putByteArray("arg_base_route", route?.toByteArray())
                putSerializable(ARG_HONGBAO_GROUP, group)
            }
        }
    }

    @Inject
    lateinit var presenter: HongBaoListContact.Presenter

    /**
     * Set in onViewCreated from the arguments; its id goes with every list request.
     */
    private lateinit var group: HongBaoProto.HongBaoGroup

    /**
     * The hongbaos in display order; the adapter holds only their titles.
     */
    private val hongbaos = ArrayList<HongBaoProto.HongBao>()

    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_hongbao_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity.application as App).component.inject(this)
        // The group argument must be protobuf bytes, since it is cast to ByteArray and parsed; any
        // other type fails the cast.
        group = HongBaoProto.HongBaoGroup.parseFrom(arguments.getSerializable(ARG_HONGBAO_GROUP) as ByteArray)
        adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1)
        val list = view.findViewById<ListView>(R.id.list)
        list.adapter = adapter
        // position indexes hongbaos directly, which holds because showRows rebuilds the adapter in
        // the same order.
        list.setOnItemClickListener { _, _, position, _ -> presenter.qiang(hongbaos[position].id) }
        // refresh is false, so the presenter asks for the page after the last one loaded and the
        // result is appended.
        view.findViewById<View>(R.id.btn_more).setOnClickListener { presenter.getList(group.id, false) }
        view.findViewById<View>(R.id.btn_newest).setOnClickListener {
            // The first row's id is the newest one shown; with no rows, 0 is sent.
            presenter.getLatest(group.id, hongbaos.firstOrNull()?.id ?: 0)
        }
        // Attach comes before the first request, so the handler has its callback and the presenter
        // its view when the answer arrives.
        presenter.attach(this)
        presenter.getList(group.id, true)
    }

    override fun onDestroyView() {
        // Drops the handler's callback and pending messages, so later answers never reach a
        // fragment without a view.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onGetLatestHongBao(hongbao: HongBaoProto.HongBao?, exception: Exception?) {
        hongbao?.let {
            // The newest hongbao goes on top; a null hongbao leaves the rows as they are.
            hongbaos.add(0, it)
            showRows()
        }
        toast(exception?.message)
    }

    override fun onGetList(append: Boolean, hongBaoList: List<HongBaoProto.HongBao>?, exception: Exception?) {
        if (hongBaoList != null) {
            // A refresh replaces the rows and load more appends; a null list, as on failure, keeps
            // the current rows.
            if (!append) hongbaos.clear()
            hongbaos.addAll(hongBaoList)
            showRows()
        }
        toast(exception?.message)
    }

    override fun onQiangResult(response: HongBaoProto.QiangHongBaoResponse?, exception: Exception?) {
        // A won grab shows its amount through the hongbao_won string; otherwise the exception's
        // message is shown, if there is one.
        toast(response?.let { getString(R.string.hongbao_won, it.amount) } ?: exception?.message)
    }

    private fun showRows() {
        // Clearing and re-adding every title keeps adapter positions equal to hongbaos indices.
        adapter.clear()
        hongbaos.forEach { adapter.add(it.title) }
    }

    private fun toast(text: String?) {
        // Null text, as when no exception occurred, shows nothing.
        if (text != null) Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
