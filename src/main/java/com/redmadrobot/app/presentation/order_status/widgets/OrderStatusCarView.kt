/*
 * Shows the assigned car and the driver status for an order: setOrder fills the car details, the
 * route row and an info line chosen by order status, while the set* methods wire click actions
 * into child views. The call button has two states: a click runs the listener, disables the button
 * and swaps the info line for the call notice, and resetCallButton restores it. Each child is
 * found by id on every call, so all methods rely on the layout inflated at construction.
 */
package com.redmadrobot.app.presentation.order_status.widgets

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Group

import com.redmadrobot.app.extensions.inflate
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.app.widgets.order_route.OrderRouteView
import com.redmadrobot.taxi.vehicle.CarInfo
import com.redmadrobot.b.e.order.PaidWaiting
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.resources.ResourceIds.ViewIds

import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import java.util.regex.Pattern

import ru.rutaxi.vezet.R

class OrderStatusCarView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val inflatedView: View = inflate(R.layout.view_order_status_car, true)
    /**
     * Matches the first run of three digits in a plate; it is compiled once per view and used only
     * by highlightPlateNumber.
     */
    private val plateNumberPattern: Pattern = Pattern.compile("\\d\\d\\d")

    fun setOrder(order: Order) {
        setCarInfo(order.carInfo)
        // The route view appears only when the order has no position. It then shows just the
        // pickup point, with no stops, and can be expanded.
        if (order.coordinates.end == null) {
            val orderRouteView = findViewById<OrderRouteView>(ViewIds.view_order_status_route_view)
            orderRouteView.makeVisible()
            orderRouteView.setIsExpandable(true)
            orderRouteView.setIsHourly(false)
            orderRouteView.setRoute(order.pickupPoint, null, false)
        } else {
            findViewById<OrderRouteView>(ViewIds.view_order_status_route_view).makeGone()
        }
        if (order.status == OrderStatus.STATUS_CAR_WAIT) {
            showWaitingState(order)
        } else {
            // Outside car waiting, waitTime is both the plural quantity and the format argument,
            // so 5 picks the matching plural form and shows 5; a null waitTime shows the no-ETA
            // string instead.
            findViewById<TextView>(ViewIds.view_order_status_info_text).text =
                order.waitTime?.let { i -> context.resources.getQuantityString(R.plurals.estimated_arrive_time, i, i) }
                    ?: context.getString(R.string.order_status_car_info_no_eta)
        }
    }

    private fun setCarInfo(carInfo: CarInfo?) {
        if (carInfo != null) {
            showCarDetails(carInfo)
        } else {
            hideCarDetails()
        }
    }

    fun setCallDriverListener(listener: (() -> Unit)?) {
        findViewById<ImageView>(ViewIds.view_order_status_car_button_phone).setOnClickListener {
            listener?.invoke()
            findViewById<ImageView>(ViewIds.view_order_status_car_button_phone).isEnabled = false
            findViewById<TextView>(ViewIds.view_order_status_info_text).makeGone()
            findViewById<TextView>(ViewIds.view_order_status_call_info).makeVisible()
        }
    }

    fun setRecirculator(listener: (() -> Unit)?) {
        // Only shows the card; this class has no method that hides it again.
        findViewById<CardView>(ViewIds.recirculator_card).makeVisible()
        findViewById<CardView>(ViewIds.recirculator_card).setOnClickListener { listener?.invoke() }
    }

    /**
     * Undoes the state left by a click on the call button, re-enabling it and bringing back the
     * info line.
     */
    fun resetCallButton() {
        findViewById<ImageView>(ViewIds.view_order_status_car_button_phone).isEnabled = true
        findViewById<TextView>(ViewIds.view_order_status_info_text).makeVisible()
        findViewById<TextView>(ViewIds.view_order_status_call_info).makeGone()
    }

    private fun showCarDetails(carInfo: CarInfo) {
        findViewById<TextView>(ViewIds.view_order_status_car_text_no_car_info).makeGone()
        findViewById<Group>(ViewIds.view_order_status_car_container_content).makeVisible()
        findViewById<TextView>(ViewIds.view_order_status_car_text_brand).text = carInfo.brand
        findViewById<TextView>(ViewIds.view_order_status_car_text_number).text = highlightPlateNumber(carInfo.number)
        findViewById<TextView>(ViewIds.view_order_car_info_color).text = carInfo.color
    }

    private fun hideCarDetails() {
        findViewById<TextView>(ViewIds.view_order_status_car_text_no_car_info).makeVisible()
        findViewById<Group>(ViewIds.view_order_status_car_container_content).makeGone()
    }

    /**
     * Sets the first three-digit group in a medium typeface at 16dp and pads it with spaces:
     * "A123BC77" matches at 1..4, the spans cover "123", and the result reads "A 123 BC77"; with
     * no match the plate is returned unchanged.
     */
    private fun highlightPlateNumber(plateNumber: String): CharSequence {
        val matcher: Matcher = plateNumberPattern.matcher(plateNumber)
        if (!matcher.find()) {
            return plateNumber
        }
        val typefaceSpan = TypefaceSpan("sans-serif-medium")
        val absoluteSizeSpan = AbsoluteSizeSpan(16, true)
        val spannableStringBuilder = SpannableStringBuilder(plateNumber)
        for (span in listOf(typefaceSpan, absoluteSizeSpan)) {
            // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            spannableStringBuilder.setSpan(span, matcher.start(), matcher.end(), 33)
        }
        // Inserting at the end first keeps matcher.start() valid for the second insert; because
        // the spans are exclusive at both ends, neither inserted space is styled.
        spannableStringBuilder.insert(matcher.end(), " ")
        spannableStringBuilder.insert(matcher.start(), " ")
        return spannableStringBuilder
    }

    private fun showWaitingState(order: Order) {
        findViewById<TextView>(ViewIds.view_order_status_info_text).setText(R.string.order_status_car_wait_info)
        val fastenOrderState: PaidWaiting? = order.paidWaiting
        // Without paid waiting data the extra line is hidden and the info text keeps the waiting
        // notice set above.
        if (fastenOrderState == null) {
            findViewById<TextView>(ViewIds.view_order_status_wait_text).makeGone()
            return
        }
        findViewById<TextView>(ViewIds.view_order_status_wait_text).makeVisible()
        // Minutes are truncated, so 90000 ms gives 1 and anything under 60000 ms gives 0, which
        // falls through to the zero-minutes text.
        val toMinutes: Int = TimeUnit.MILLISECONDS.toMinutes(fastenOrderState.duration).toInt()
        if (toMinutes > 0) {
            findViewById<TextView>(ViewIds.view_order_status_wait_text).text =
                context.resources.getQuantityString(R.plurals.paid_waiting_info, toMinutes, toMinutes)
            return
        }
        findViewById<TextView>(ViewIds.view_order_status_wait_text).setText(R.string.paid_waiting_zero_mins)
    }

    /**
     * These three setters pass the action to the button panel inside this layout, replacing any
     * earlier action.
     */
    fun setOnDetailsClickListener(action: () -> Unit) {
        findViewById<OrderStatusButtonPanel>(ViewIds.order_status_button_panel).onDetailsClickListener = action
    }

    fun setOnCancelClickListener(action: () -> Unit) {
        findViewById<OrderStatusButtonPanel>(ViewIds.order_status_button_panel).onCancelClickListener = action
    }

    fun setOnShareClickListener(action: () -> Unit) {
        findViewById<OrderStatusButtonPanel>(ViewIds.order_status_button_panel).onShareClickListener = action
    }

    private companion object
}
