/*
 * Inflates view_order_option_switch into itself, then fills the name and hint from the view's
 * styled attributes. Every method looks up its switch or text view by id on each call; none is
 * cached. Subclasses call setSwitchState to tie the whole option's visibility to price
 * availability, and setCost to fill the shared info text.
 */
package com.redmadrobot.app.widgets.create_order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.redmadrobot.app.util.formatDecimal
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.geo.Currency
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

open class OrderOptionSwitchView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.view_order_option_switch, this)
        // Index 1 holds the name and index 0 the hint. A null or blank hint hides the hint view.
        // The array is recycled inside the block, so it must not be read afterwards.
        context.obtainStyledAttributes(attrs, ResourceIds.OrderStatusButtonPanelStyleable.OrderOptionSwitchView)?.let {
            findViewById<TextView>(ResourceIds.ViewIds.view_order_option_name).text = it.getString(1)
            val hint = it.getString(0)
            findViewById<TextView>(ResourceIds.ViewIds.view_order_option_hint).text = hint
            findViewById<TextView>(ResourceIds.ViewIds.view_order_option_hint).setVisible(!hint.isNullOrBlank())

            it.recycle()
        }

    }

    fun setChecked(checked: Boolean) {
        val switch = findViewById<SwitchCompat>(ResourceIds.ViewIds.view_order_option_switch)
        switch.isChecked = checked
    }

    fun isSwitchChecked(): Boolean {
        val switch = findViewById<SwitchCompat>(ResourceIds.ViewIds.view_order_option_switch)
        return switch.isChecked
    }

    /**
     * CompoundButton also calls this listener when setChecked changes the state from code. Callers
     * that update the state programmatically can call clearCheckedChangeListener first to avoid
     * the callback.
     */
    fun setOnCheckedChangeListener(checkedChangeListener: (View, Boolean) -> Unit) {
        val switch = findViewById<SwitchCompat>(ResourceIds.ViewIds.view_order_option_switch)
        switch.setOnCheckedChangeListener(checkedChangeListener)
    }

    fun clearCheckedChangeListener() {
        val switch = findViewById<SwitchCompat>(ResourceIds.ViewIds.view_order_option_switch)
        switch.setOnCheckedChangeListener(null)
    }

    /**
     * Always writes the text, but shows it only for a positive cost. For example, -1.0 is
     * formatted with its currency sign but stays hidden.
     */
    fun setCost(cost: Double, currency: Currency) {
        val costTv = findViewById<TextView>(ResourceIds.ViewIds.view_order_option_info)
        costTv.setVisible(cost > 0)
        costTv.text =
            context.getString(
                R.string.confirm_order_options_cost,
                formatDecimal(cost),
                currencySign(context, currency)
            )
    }

    /**
     * Only exactly true keeps the option visible, so null counts as no price. The checked state is
     * applied even when the option ends up hidden.
     */
    protected fun setSwitchState(isPriceExist: Boolean?, isChecked: Boolean) {
        setVisible(isPriceExist == true)
        setChecked(isChecked)
    }

    fun setName(name: String) {
        findViewById<TextView>(ResourceIds.ViewIds.view_order_option_name).text = name
    }
}
