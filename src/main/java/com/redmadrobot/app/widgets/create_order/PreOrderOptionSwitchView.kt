/*
 * Shows a scheduled pre-order date in the option's info text. Setting the date shows or hides that
 * text and checks the switch exactly when a date is present. Reading the date returns the stored
 * value only while the view is visible and the switch is checked. Turning the switch off therefore
 * hides the date from readers without erasing it.
 */
package com.redmadrobot.app.widgets.create_order

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import com.redmadrobot.app.util.formatToPreOrderDate
import com.redmadrobot.app.util.makeGone
import com.redmadrobot.app.util.makeVisible
import com.redmadrobot.resources.ResourceIds
import org.joda.time.DateTime

class PreOrderOptionSwitchView(context: Context, attrs: AttributeSet?) :
    OrderOptionSwitchView(context, attrs) {

    var preOrderDate: DateTime? = null
        get() {
            return if (visibility == View.VISIBLE && isSwitchChecked()) field else null
        }
        set(value) {
            field = value
            val preOrderDateTv = findViewById<TextView>(ResourceIds.ViewIds.view_order_option_info)
            if (value != null) {
                preOrderDateTv.makeVisible()
                preOrderDateTv.text = value.formatToPreOrderDate(false, false)
            } else {
                preOrderDateTv.makeGone()
            }
            setChecked(value != null)
        }

    fun setCheckedWithDate(checked: Boolean?, date: DateTime?) {
        // The checked flag comes from date presence. The preOrderDate setter then calls
        // setChecked(date != null) again.
        setSwitchState(checked, date != null)
        preOrderDate = date
    }

    /**
     * Goes through the getter, so a hidden or unchecked view yields null and the switch ends
     * unchecked. It can only keep the switch checked, never turn it on.
     */
    fun refreshChecked() {
        setChecked(preOrderDate != null)
    }
}
