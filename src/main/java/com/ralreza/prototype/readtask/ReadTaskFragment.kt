/*
 * Lists reading tasks as rows of title and coins. The items are fetched through the injected
 * presenter when the view is created, and again when the tips dialog's btn2 is clicked. The
 * presenter answers through onItems on the main thread. An exception is shown as a toast and
 * leaves the rows unchanged.
 */
package com.ralreza.prototype.readtask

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
import com.ralreza.prototype.data.proto.ReadTaskProto
import com.ralreza.prototype.data.proto.RouteProto
import javax.inject.Inject

class ReadTaskFragment : Fragment(), ReadTaskContact.View {

    companion object {
        @JvmStatic
        fun newInstance(route: RouteProto.Route?) = ReadTaskFragment().apply {
            // The route travels as protobuf bytes under arg_base_route, or null when no route is
            // given.
            arguments = Bundle().apply { putByteArray("arg_base_route", route?.toByteArray()) }
        }
    }

    @Inject
    lateinit var presenter: ReadTaskContact.Presenter

    private lateinit var adapter: ArrayAdapter<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_read_task, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity.application as App).component.inject(this)
        adapter = ArrayAdapter(activity, android.R.layout.simple_list_item_1)
        view.findViewById<ListView>(R.id.list).adapter = adapter
        view.findViewById<View>(R.id.btn_tips).setOnClickListener {
            // The dialog reports which view was clicked, and only btn2 reloads the items.
            ReadTaskTipsDialog.show(fragmentManager) { clicked ->
                if (clicked.id == R.id.btn2) {
                    presenter.getItems()
                }
            }
        }
        // Attaching first gives the presenter its view before the first request's answer can
        // arrive.
        presenter.attach(this)
        presenter.getItems()
    }

    override fun onDestroyView() {
        // Detaching before the view goes keeps later answers from reaching a fragment without a
        // view.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onItems(items: List<ReadTaskProto.ReadingItem>?, exception: Exception?) {
        if (exception != null) {
            Toast.makeText(activity, exception.message, Toast.LENGTH_SHORT).show()
            return
        }
        // Each answer replaces all rows; a null list with no exception clears them.
        adapter.clear()
        // Row text is the read_task_row string filled with the title and the coins.
        items?.forEach { adapter.add(getString(R.string.read_task_row, it.title, it.coins)) }
    }
}
