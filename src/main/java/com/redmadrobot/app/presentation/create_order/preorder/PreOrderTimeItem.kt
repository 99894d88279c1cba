/*
 * Base for the pre-order time rows. Subclasses only name a title string. This class shows that
 * title in the shared row layout and keeps the mutable checked flag in step with the row's
 * checkbox.
 */
package com.redmadrobot.app.presentation.create_order.preorder

import android.widget.CheckBox
import android.widget.TextView
import com.f.a.d_2
import com.f.a.i
import ru.rutaxi.vezet.R

abstract class PreOrderTimeItem(var checked: Boolean = false) :
    d_2<i>() {

    abstract val titleRes: Int

    override fun M_(): Int {
        return R.layout.item_pre_order_time_selection
    }

    override fun a(viewHolder: i, position: Int) {
        val itemView = viewHolder.itemView
        itemView.findViewById<TextView>(R.id.pre_oder_item_description).text =
            itemView.context.getString(titleRes)
        // Clears any listener from an earlier bind first. Otherwise setting isChecked on a reused
        // row would write into the item that bound it before.
        itemView.findViewById<CheckBox>(R.id.pre_order_item_checkbox).setOnCheckedChangeListener(null)
        itemView.findViewById<CheckBox>(R.id.pre_order_item_checkbox).isChecked = checked

        // Keeps the item's state in sync with the checkbox
        itemView.findViewById<CheckBox>(R.id.pre_order_item_checkbox)
            .setOnCheckedChangeListener { button, isChecked ->
                checked = isChecked
            }
    }

}
