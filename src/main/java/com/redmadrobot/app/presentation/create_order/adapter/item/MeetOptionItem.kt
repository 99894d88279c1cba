/*
 * Shows one service as a switch row in the order options list and turns its checked state into an
 * order comment. onBind pushes the name, price, currency and stored flag into the switch.
 * onAttached installs a listener that writes toggles back into the field, and onDetached removes
 * it, so the flag follows the switch only while the row is on screen. createRequest reads that
 * flag.
 */
package com.redmadrobot.app.presentation.create_order.adapter.item

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.geo.Currency
import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.model.order.service.Service
import kotlinx.android.synthetic.main.item_order_option.view.*
import ru.rutaxi.vezet.R

class MeetOptionItem(
    private val option: Service,
    private val currency: Currency,
    private var checked: Boolean
) : OptionItem {

    @LayoutRes override val layoutRes = R.layout.item_order_option

    override fun onBind(holder: RecyclerView.ViewHolder) {
        with(holder.itemView) {
            val optionSwitch = confirm_order_options_meet_switch
            optionSwitch.setName(option.name)
            optionSwitch.setCost(option.price, currency)
            optionSwitch.setChecked(checked)
        }
    }

    override fun onAttached(holder: RecyclerView.ViewHolder) {
        holder.itemView.confirm_order_options_meet_switch.setOnCheckedChangeListener { _, checked ->
            this.checked = checked
        }
    }

    override fun onDetached(holder: RecyclerView.ViewHolder) {
        holder.itemView.confirm_order_options_meet_switch.clearCheckedChangeListener()
    }

    /**
     * When unchecked, the result is an OrderComment with only its default values instead of one
     * naming this option and cost.
     */
    override fun createRequest(): OrderComment = if (checked) {
        OrderComment(
            optionId = option.id,
            costId = option.costId
        )
    } else OrderComment()
}
