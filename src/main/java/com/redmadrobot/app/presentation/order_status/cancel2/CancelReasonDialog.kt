/*
 * Presents a full-screen list of cancel reasons for an order and reports the user's choice to the
 * parent fragment through CancelReasonCallback. The order id, status and time travel in the
 * fragment arguments set by create, and the property getters and buildItems read them back. The
 * list is a status header, then the status-specific reasons in random order, then a trailing
 * custom-reason item. That item opens CancelCustomReasonDialog as a child, and its answer comes
 * back through onCustomReasonEntered. The two buttons either cancel with no reason or keep the
 * order.
 */
package com.redmadrobot.app.presentation.order_status.cancel2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f.a.b_2
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.presentation.order_status.cancel.CancelReasonItem
import com.redmadrobot.app.presentation.order_status.cancel.CustomReasonItem
import com.redmadrobot.app.presentation.order_status.cancel.OrderStatusHeaderItem
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.domain.di.CancelReason
import com.redmadrobot.resources.R.id as ViewIds
import java.util.Collections
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

class CancelReasonDialog : BaseDialogFragment(), CancelCustomReasonDialog.CustomReasonListener {

    companion object {

        private const val KEY_ORDER_ID = "order_id"
        private const val KEY_ORDER_STATUS = "order_status_type"
        private const val KEY_ORDER_TIME = "order_time"

        /**
         * orderTime may be null and is stored as such, but the status must be given, because
         * orderStatusType casts it to a non-null OrderStatus.
         */
        fun create(orderId: String, orderStatusType: OrderStatus, orderTime: DateTime?): CancelReasonDialog {
            val dialog = CancelReasonDialog()

            val args = Bundle()
            args.putString(KEY_ORDER_ID, orderId)
            args.putSerializable(KEY_ORDER_STATUS, orderStatusType)
            args.putSerializable(KEY_ORDER_TIME, orderTime)
            dialog.arguments = args

            return dialog
        }
    }

    private val adapter = b_2<i>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(0, R.style.CardDialog)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LayoutInflater.from(context).inflate(R.layout.dialog_order_cancel_reason, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
    }

    /**
     * The child CancelCustomReasonDialog reaches this method because it is shown on
     * childFragmentManager, which makes this fragment its parent. The position comes from the item
     * count: with six items (a header, four reasons and the custom item), it is 4.
     */
    override fun onCustomReasonEntered(reason: String?) {
        dismiss()
        // The custom reason item is the one before the last adapter position
        (parentFragment as? CancelReasonCallback)?.onOrderCancelByReasonConfirmed(
            orderId,
            CancelReason.OTHER, adapter.itemCount - 1 - 1,
            reason
        )
    }

    private fun setupViews() {
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.dialog_order_cancel_reason_list)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Items are built each time the view is created, so the reasons are reshuffled each time.
        adapter.b(buildItems(orderStatusType))

        val cancelButton = requireView().findViewById<Button>(ViewIds.dialog_order_cancel_reason_cancel_button)
        cancelButton.setOnClickListener {
            // Cancelling without picking an item reports NONE with a null position and no custom
            // text.
            dismiss()
            (parentFragment as? CancelReasonCallback)?.onOrderCancelByReasonConfirmed(
                orderId,
                CancelReason.NONE,
                null
            )
        }
        val doNotCancelButton = requireView().findViewById<Button>(ViewIds.dialog_order_cancel_reason_not_cancel_button)
        doNotCancelButton.setOnClickListener {
            dismiss()
            (parentFragment as? CancelReasonCallback)?.onOrderStatusKept(orderId, orderStatusType)
        }
    }

    private fun buildItems(orderStatusType: OrderStatus): List<d_2<i>> {
        val items = mutableListOf<d_2<i>>()
        val orderTime = arguments?.getSerializable(KEY_ORDER_TIME) as DateTime?
        items.add(OrderStatusHeaderItem(requireContext(), orderStatusType, orderTime))

        val reasonItems = reasonsFor(orderStatusType)
            .map { createReasonItem(it) }
            .toMutableList()
        // Only the reasons are shuffled; the header stays first and the custom item stays last.
        Collections.shuffle(reasonItems)
        items.addAll(reasonItems)

        items.add(CustomReasonItem { showCustomReasonDialog() })

        return items
    }

    private fun showCustomReasonDialog() {
        val dialog = CancelCustomReasonDialog.create()
        dialog.show(childFragmentManager, "OrderCancelCustomReasonDialog")
    }

    /**
     * Any status not listed falls through to an empty list, which leaves only the header and the
     * custom-reason item.
     */
    private fun reasonsFor(orderStatusType: OrderStatus): List<CancelReason> =
        when (orderStatusType) {
            OrderStatus.STATUS_PRE_ORDER -> {
                listOf(
                    CancelReason.MISTAKE_ORDER,
                    CancelReason.OTHER_OPTIONS
                )
            }
            OrderStatus.STATUS_FIND_CAR -> {
                listOf(
                    CancelReason.MISTAKE_ORDER,
                    CancelReason.CAR_NOT_ASSIGNED,
                    CancelReason.ANOTHER_CAR,
                    CancelReason.OTHER_OPTIONS
                )
            }
            OrderStatus.STATUS_CAR_WAIT -> {
                listOf(
                    CancelReason.MISTAKE_ORDER,
                    CancelReason.ANOTHER_CAR,
                    CancelReason.DRIVER_ASKED,
                    CancelReason.ARRIVED_WRONG_DESTINATION
                )
            }
            OrderStatus.STATUS_CAR_RIDE -> {
                listOf(
                    CancelReason.MISTAKE_ORDER,
                    CancelReason.ANOTHER_CAR,
                    CancelReason.DRIVER_ASKED,
                    CancelReason.LONG_WAIT,
                    CancelReason.WENT_WRONG_DESTINATION
                )
            }
            else -> {
                listOf<CancelReason>()
            }
        }

    /**
     * The item passes its own position and reason type to the callback, and customReason takes its
     * default of null.
     */
    private fun createReasonItem(reason: CancelReason): CancelReasonItem =
        CancelReasonItem(requireContext(), reason) { position, type ->
            (parentFragment as? CancelReasonCallback)?.onOrderCancelByReasonConfirmed(orderId, type, position)
        }

    /**
     * This is null when the arguments are missing or lack the id, and callers pass it on as
     * nullable.
     */
    private val orderId: String?
        get() = arguments?.getString(KEY_ORDER_ID)

    private val orderStatusType: OrderStatus
        get() = arguments?.getSerializable(KEY_ORDER_STATUS) as OrderStatus

    interface CancelReasonCallback {

        fun onOrderStatusKept(
            orderId: String?,
            orderStatusType: OrderStatus
        )

        /**
         * position is null for the no-reason cancel and set for picks from the list or the custom
         * item.
         */
        fun onOrderCancelByReasonConfirmed(
            orderId: String?,
            reason: CancelReason,
            position: Int?,
            customReason: String? = null
        )
    }
}
