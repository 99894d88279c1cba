/*
 * Shows a full-screen list of orders so the user can pick one, and reports the pick or a close to
 * the parent fragment through Listener. create packs the orders and the ids with new status into
 * the arguments. createPresenter reads them back into an OrdersPresenter, and showOrders turns
 * each order into a SelectOrderItem flagged when its id is listed. A parent that does not
 * implement Listener receives no calls.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.redmadrobot.app.presentation.order_status.actions.OrdersPresenter
import com.redmadrobot.app.logging.LeakWatcher
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.b.e.order.Order
import kotlinx.android.synthetic.main.dialog_select_order.*
import ru.rutaxi.vezet.R

class SelectOrderDialog : com.a.a.c_2(), SelectOrderView {

    companion object {

        /**
         * Both lists are copied into ArrayList so they can be stored as Serializable, and the keys
         * must match the ones createPresenter reads.
         */
        fun create(orders: List<Order>, newStatusIds: List<String>): SelectOrderDialog {
            val dialog = SelectOrderDialog()

            val bundle = Bundle()
            bundle.putSerializable("orders", ArrayList(orders))
            bundle.putSerializable("new_status_ids", ArrayList(newStatusIds))
            dialog.arguments = bundle

            return dialog
        }
    }

    /**
     * Left unassigned here, so reading it before it is assigned throws.
     */
    lateinit var presenter: OrdersPresenter

    /**
     * Builds a presenter already loaded with the argument lists, so it relies on create having set
     * both keys.
     */
    fun createPresenter(): OrdersPresenter {
        val presenter = OrdersPresenter().apply {
            val orders = (arguments.getSerializable("orders") as ArrayList<Order>)
            val newIds = arguments.getSerializable("new_status_ids") as ArrayList<String>
            updateOrders(orders, newIds)
        }
        return presenter
    }

    private val adapter: com.f.a.b_2<com.f.a.i> = com.f.a.b_2()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the window to fill the screen in both directions, and the null checks skip
        // this when no dialog or window exists yet.
        dialog?.window?.run {
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = LayoutInflater.from(context).inflate(R.layout.dialog_select_order, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog_select_order_close.setOnClickListener {
            dismiss()
        }
        dialog_select_order_list.layoutManager = LinearLayoutManager(context)
        dialog_select_order_list.adapter = adapter
    }

    override fun onDestroy() {
        LeakWatcher.watch(this)
        super.onDestroy()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (parentFragment as? Listener)?.onDismissed()
    }

    override fun showOrders(orders: List<Order>, newStatusIds: List<String>) {
        adapter.a()
        // For example, orders with ids 1, 2 and 3 and newStatusIds of 2 mark only the second item
        // as new, and choosing an item reports its id before the dialog closes.
        orders.forEach { item ->
            val newOrder = newStatusIds.contains(item.orderId)
            adapter.b(SelectOrderItem(item, newOrder, { orderId ->
                (parentFragment as? Listener)?.onOrderSelected(orderId)
                dismiss()
            }))
        }
    }

    interface Listener {

        fun onOrderSelected(orderId: String)

        fun onDismissed()
    }
}
