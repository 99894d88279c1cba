/*
 * Shows one past order in a full-screen dialog fragment, reading the order, a currency and a
 * button text resource from the arguments bundle that newInstance fills. onCreate reads the
 * currency first, and onViewCreated then runs bindOrder, which fills the header, route, properties
 * and detail rows. Each detail row is shown or hidden by its matching has check, and bindContent
 * hides the whole details block when none of them hold. The action button dismisses the dialog and
 * passes the order id to the parent fragment, but only if that parent implements
 * HelpDetailsCallback.
 */
package com.redmadrobot.app.presentation.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.redmadrobot.app.extensions.toReadableFormat
import com.redmadrobot.app.presentation.base.fragment.BaseDialogFragment
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.formatCarInfo
import com.redmadrobot.app.util.getInt
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.SimpleRatingBar
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.app.widgets.order_status.OrderPropertiesContainer
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.Order
import ru.rutaxi.vezet.R

class HelpHistoryDetailsDialog : BaseDialogFragment() {

    /**
     * Set in onCreate from the arguments; the cost row, tips row and properties binding read it,
     * so binding must run after onCreate.
     */
    private lateinit var currency: Currency

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CardDialog)

        currency = arguments.getSerializable(ARG_CURRENCY) as Currency
    }

    override fun onStart() {
        super.onStart()

        // Fixes root view sizes.

        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        LayoutInflater.from(context).inflate(
            R.layout.dialog_help_history_details,
            container
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order is read from the arguments again on each view creation rather than kept in a
        // field, so a recreated view rebinds from the same bundle.
        bindOrder(getOrderArgument())
    }

    private fun bindOrder(order: Order) {
        requireView().findViewById<ImageView>(R.id.dialog_help_history_details_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.dialog_help_history_details_title).text =
            order.createdDate?.toReadableFormat().orEmpty()

        // The label marking the order as current is shown only while the order is active.
        requireView().findViewById<TextView>(R.id.dialog_help_history_details_current).setVisible(order.isActive)

        requireView().findViewById<OrderRouteView>(R.id.dialog_help_history_details_route).apply {
            setRoute(order.pickupPoint, order.stopsAfterPickup, false)
            setIsHourly(order.isHourlyOrder)
        }

        requireView().findViewById<OrderPropertiesContainer>(R.id.dialog_help_history_details_properties).bindOrder(
            order, currency
        )

        // Fills the car info, cost, tips and review rows after the header, route and properties
        // are bound.
        bindContent(order)

        requireView().findViewById<Button>(R.id.dialog_help_history_details_button).apply {
            // The button label comes from the string resource id passed to newInstance.
            text = resources.getString(arguments.getInt(ARG_BUTTON_TEXT_RES))
            setOnClickListener {
                (parentFragment as? HelpDetailsCallback)?.let {
                    // The dialog is dismissed before the parent is told, so the parent handles the
                    // action while the dialog is already closing.
                    dismiss()
                    it.onActionSelected(order.orderId)
                }
            }
        }
    }

    private fun bindContent(order: Order) {
        bindCarInfo(order)
        bindCost(order)
        bindTips(order)
        bindReview(order)

        // Hides the whole details block when no row has content; for example, an order with a null
        // cost, blank car info and no positive review mark shows no block.
        requireView().findViewById<LinearLayout>(R.id.layout_order_main_details_layout).setVisible(
            hasCarInfo(
                order
            ) ||
                    hasCost(order) ||
                    hasTips(order) ||
                    hasReview(order)
        )
    }

    private fun bindCost(order: Order) {
        // The text is set even when cost is null; hasCost then hides the row.
        requireView().findViewById<TextView>(R.id.layout_order_main_details_cost).text = getString(
            R.string.history_details_cost_value,
            order.cost,
            currencySign(requireContext(), currency)
        )

        requireView().findViewById<FrameLayout>(R.id.layout_order_main_details_cost_layout).setVisible(hasCost(order))
    }

    private fun bindTips(order: Order) {
        // The tips text is written only when tipsMessage is present.
        order.tipsMessage?.let {
            requireView().findViewById<TextView>(R.id.layout_order_main_details_tips).text = getString(
                R.string.history_details_cost_value,
                it,
                currencySign(requireContext(), currency)
            )
        }
        // Tips show only with a cost and a tipsMessage that parses to a positive number: "50"
        // shows, while "0", "abc" or a null cost hides the row.
        requireView().findViewById<FrameLayout>(R.id.layout_order_main_details_tips_layout).setVisible(hasTips(order))
    }

    private fun bindCarInfo(order: Order) {
        requireView().findViewById<TextView>(R.id.layout_order_main_details_car_info).setVisible(hasCarInfo(order))
        requireView().findViewById<TextView>(R.id.layout_order_main_details_car_info).text =
            formatCarInfo(requireContext(), order.carInfo)
    }

    private fun bindReview(order: Order) {
        order.review?.let {
            // A review with no mark draws one star, but hasReview counts a missing mark as zero,
            // so the review layout is hidden in that case.
            val rating = it.mark ?: 1
            requireView().findViewById<SimpleRatingBar>(R.id.layout_order_main_details_review_rating).setRating(rating)
            requireView().findViewById<SimpleRatingBar>(R.id.layout_order_main_details_review_rating).setRatingCount(rating)
            // The comment line is hidden when the comment is null, empty or whitespace only.
            requireView().findViewById<TextView>(R.id.layout_order_main_details_review_comment).setVisible(
                !it.comment.isNullOrBlank()
            )
            requireView().findViewById<TextView>(R.id.layout_order_main_details_review_comment).text = it.comment
        }
        requireView().findViewById<LinearLayout>(R.id.layout_order_main_details_review_layout).setVisible(hasReview(order))
    }

    private fun hasCost(order: Order): Boolean = order.cost != null

    private fun hasTips(order: Order): Boolean = hasCost(order) && ((order.tipsMessage?.toFloatOrNull() ?: 0f) > 0f)

    /**
     * Formats the car info a second time and is true only if the result has a non-whitespace
     * character.
     */
    private fun hasCarInfo(order: Order): Boolean = formatCarInfo(requireContext(), order.carInfo).isNotBlank()

    /**
     * Only a mark above zero counts, so a review with a null or zero mark is treated as absent.
     */
    private fun hasReview(order: Order): Boolean = ((order.review?.mark ?: 0)) > 0

    private fun getOrderArgument(): Order = arguments.getSerializable(ARG_ORDER) as Order

    /**
     * newInstance is how the dialog is built, since onCreate, onViewCreated and bindOrder read all
     * three bundle keys below.
     */
    companion object Factory {
        private const val ARG_ORDER = "order"
        private const val ARG_CURRENCY = "currency"
        private const val ARG_BUTTON_TEXT_RES = "button_text_resource"

        /**
         * buttonRes must be a string resource id, because bindOrder passes it to getString for the
         * button label.
         */
        fun newInstance(order: Order, currency: Currency, @StringRes buttonRes: Int): HelpHistoryDetailsDialog {
            val fragment = HelpHistoryDetailsDialog()
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_ORDER, order)
                putSerializable(ARG_CURRENCY, currency)
                putInt(ARG_BUTTON_TEXT_RES, buttonRes)
            }

            return fragment
        }
    }

    /**
     * The parent fragment implements this to get the tapped order's id, which arrives in the
     * parameter named action.
     */
    interface HelpDetailsCallback {

        fun onActionSelected(action: String)
    }
}
