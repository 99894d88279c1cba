/*
 * Shows an order's cost, its stops after pickup and two kinds of poll, the order poll and the
 * recirculator poll, plus a recirculator card and a hand payment button. bindOrder pushes cost and
 * route data in, the set* methods wire actions into child views, and the poll methods show, start,
 * stop and hide each poll; isPollVisible reports whether either poll is on screen. Children are
 * looked up by id on each call, against the layout inflated in init.
 */
package com.redmadrobot.app.presentation.order_status.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.redmadrobot.app.extensions.inflate
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.isVisible
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.geo.Currency
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.resources.ResourceIds.ViewIds

import ru.rutaxi.vezet.R

class OrderStatusCostView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var handPaymentAvailable: Boolean = false

    init {
        inflate(R.layout.view_order_status_cost, true)
        val orderRouteView = findViewById<OrderRouteView>(ViewIds.view_order_status_route_view)
        // The route is configured once here: no connecting lines, and expandable, with the
        // expander wired by setOnDetailsClickListener.
        orderRouteView.showLines = false
        orderRouteView.setIsExpandable(true)
        // Lets child views draw beyond this view's bounds.
        clipChildren = false
    }

    fun setHandPaymentAvailable(available: Boolean) {
        handPaymentAvailable = available
        // Nullable lookup: if the layout has no such button, the call only stores the flag.
        val button: Button? = findViewById(ViewIds.view_order_status_hand_payment_button)
        if (button != null) {
            button.setVisible(available)
        }
    }

    private fun updateCostText(sum: String, currency: Currency, isPayed: Boolean, needToAnimate: Boolean) {
        // A blank sum, such as "" or "  ", shows the calculating title and clears the sum; the
        // paid label and the animation flag then keep their previous values.
        if (!sum.isBlank()) {
            findViewById<TextView>(ViewIds.view_order_status_cost_text).setText(R.string.order_status_cost_title)
            findViewById<TextChangeAnimatedView>(ViewIds.view_order_status_cost_sum)
                .setText(resources.getString(R.string.order_status_cost_sum, sum, currencySign(context, currency)))
            findViewById<TextChangeAnimatedView>(ViewIds.view_order_status_cost_sum).needToAnimateTextChange = needToAnimate
            findViewById<TextView>(ViewIds.view_order_status_cost_payed).setVisible(isPayed)
            return
        }
        findViewById<TextView>(ViewIds.view_order_status_cost_text).setText(R.string.confirm_order_button_calculating)
        findViewById<TextChangeAnimatedView>(ViewIds.view_order_status_cost_sum).setText("")
    }

    fun bindOrder(order: Order, currency: Currency) {
        // Promo cost wins over plain cost, and when both are null the cost views keep whatever
        // they showed before. A missing tariff counts as no taximeter, so false is passed as
        // needToAnimate.
        val costWithPromo: String? = order.costWithPromo?.toString() ?: order.cost
        if (costWithPromo != null) {
            updateCostText(costWithPromo, currency, order.hasGoodPayment(), order.tariff?.taximeter ?: false)
        }
        val orderRouteView = findViewById<OrderRouteView>(ViewIds.view_order_status_route_view)
        orderRouteView.setRoute(null, order.stopsAfterPickup, false)
        orderRouteView.setIsHourly(order.isHourlyOrder)
    }

    fun setOnDetailsClickListener(action: () -> Unit) {
        findViewById<OrderStatusButtonPanel>(ViewIds.view_order_status_button_panel).onDetailsClickListener = action
        // The same action runs from the panel's details button and from the route expander.
        findViewById<OrderRouteView>(ViewIds.view_order_status_route_view).setOnExpanderClick(action)
    }

    fun setOnShareClickListener(action: () -> Unit) {
        findViewById<OrderStatusButtonPanel>(ViewIds.view_order_status_button_panel).onShareClickListener = action
    }

    fun setOnHandPaymentClickListener(action: () -> Unit) {
        findViewById<Button>(ViewIds.view_order_status_hand_payment_button).setOnClickListener { action() }
    }

    /**
     * Makes the order poll visible before starting its sequence; stopPolling ends the sequence.
     */
    fun startPolling() {
        val pollView = findViewById<OrderStatusPollView>(ViewIds.view_order_status_poll_view)
        pollView.makeVisible()
        pollView.startSequence()
    }

    /**
     * Returns true when either the order poll or the recirculator poll is visible, and false only
     * when both are hidden.
     */
    fun isPollVisible(): Boolean {
        if (!findViewById<OrderStatusPollView>(ViewIds.view_order_status_poll_view).isVisible()) {
            if (!findViewById<RecirculatorPollView>(ViewIds.view_recirculator_poll_view).isVisible()) {
                return false
            }
        }
        return true
    }

    fun setRecirculator(listener: (() -> Unit)?) {
        findViewById<CardView>(ViewIds.recirculator_card).makeVisible()
        findViewById<CardView>(ViewIds.recirculator_card).setOnClickListener { listener?.invoke() }
    }

    fun hideRecirculator() {
        findViewById<CardView>(ViewIds.recirculator_card).makeGone()
    }

    /**
     * The description is set before the view is shown and its sequence is started.
     */
    fun showRecirculatorPoll(description: String) {
        findViewById<RecirculatorPollView>(ViewIds.view_recirculator_poll_view).setDescription(description)
        val recirculatorPollView = findViewById<RecirculatorPollView>(ViewIds.view_recirculator_poll_view)
        recirculatorPollView.makeVisible()
        recirculatorPollView.startPollSequence()
    }

    /**
     * Hiding only changes visibility; stopPolling is the separate call that stops the order poll's
     * sequence, and the recirculator poll has no stop method here.
     */
    fun hideOrderPoll() {
        findViewById<OrderStatusPollView>(ViewIds.view_order_status_poll_view).makeGone()
    }

    fun hideRecirculatorPoll() {
        findViewById<RecirculatorPollView>(ViewIds.view_recirculator_poll_view).makeGone()
    }

    fun setPollListener(listener: OrderStatusPollView.PollActionListener) {
        findViewById<OrderStatusPollView>(ViewIds.view_order_status_poll_view).setListener(listener)
    }

    fun setPollLifeEventListener(listener: OrderStatusPollView.LifeEventListener) {
        findViewById<OrderStatusPollView>(ViewIds.view_order_status_poll_view).setLifeEventListener(listener)
    }

    fun setRecirculatorPollLifeEventListener(listener: RecirculatorPollView.LifeEventListener) {
        findViewById<RecirculatorPollView>(ViewIds.view_recirculator_poll_view).setLifeEventListener(listener)
    }

    fun setRecirculatorPollListener(listener: RecirculatorPollView.PollActionListener) {
        findViewById<RecirculatorPollView>(ViewIds.view_recirculator_poll_view).setListener(listener)
    }

    /**
     * Stops the sequence but leaves the poll visible, so isPollVisible still returns true until
     * hideOrderPoll.
     */
    fun stopPolling() {
        findViewById<OrderStatusPollView>(ViewIds.view_order_status_poll_view).stopSequence()
    }
}
