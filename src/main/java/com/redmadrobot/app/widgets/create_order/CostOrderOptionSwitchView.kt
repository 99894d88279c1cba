/*
 * Adds a nullable cost to the order-option switch. A null cost hides the info text.
 * setCheckedWithCost applies the switch state and then the cost text.
 */
package com.redmadrobot.app.widgets.create_order

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.redmadrobot.app.util.formatDecimal
import com.redmadrobot.app.util.currencySign
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.geo.Currency
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class CostOrderOptionSwitchView(context: Context, attrs: AttributeSet?) :
    OrderOptionSwitchView(context, attrs) {
    /**
     * Accepts null, unlike the base overload. A 0.0 cost still writes the formatted text but keeps
     * it hidden; null hides the text and leaves the old text in place.
     */
    fun setCost(cost: Double?, currency: Currency) {
        val costTv = findViewById<TextView>(ResourceIds.ViewIds.view_order_option_info)
        if (cost != null) {
            costTv.setVisible(cost > 0)
            costTv.text =
                costTv.context.getString(
                    R.string.confirm_order_options_cost,
                    formatDecimal(cost),
                    currencySign(costTv.context, currency)
                )
        } else {
            costTv.makeGone()
        }
    }

    /**
     * Arguments are passed in order to setSwitchState(isPriceExist, isChecked), so visibility
     * follows `isAvailable == true`.
     */
    fun setCheckedWithCost(isAvailable: Boolean?, isChecked: Boolean, cost: Double?, currency: Currency) {
        setSwitchState(isAvailable, isChecked)
        setCost(cost, currency)
    }

}
