/*
 * Shows a pre-order switch with a date, and reports each toggle both to the caller's callback and
 * to its own checked field. Unlike the meet row, it sets the listener again on every onBind and
 * leaves attach and detach empty. setDate lets the owner replace the date, which reaches the view
 * on the next bind but reaches createRequest at once.
 */
package com.redmadrobot.app.presentation.create_order.adapter.item

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.app.widgets.create_order.PreOrderOptionSwitchView
import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.model.order.service.Service
import kotlinx.android.synthetic.main.item_preorder.view.*
import org.joda.time.DateTime
import ru.rutaxi.vezet.R

class PreOrderOptionItem(
    private val option: Service,
    private var date: DateTime?,
    private var checked: Boolean,
    private val checkedChangeListener: (Boolean) -> Unit
) : OptionItem {

    @LayoutRes override val layoutRes = R.layout.item_preorder

    fun setDate(value: DateTime?) { date = value }

    override fun onBind(holder: RecyclerView.ViewHolder) {
        // The callback runs before the field updates, so a createRequest made inside it still
        // returns the previous state.
        val listener: (View, Boolean) -> Unit = { _, checked ->
            checkedChangeListener(checked)
            this.checked = checked
        }

        with(holder.itemView) {
            (confirm_order_options_pre_order_switch as PreOrderOptionSwitchView).setChecked(checked)
            (confirm_order_options_pre_order_switch as PreOrderOptionSwitchView).preOrderDate = date
            (confirm_order_options_pre_order_switch as PreOrderOptionSwitchView).setOnCheckedChangeListener(listener)
        }
    }

    override fun createRequest(): OrderComment = if (checked) {
        OrderComment(
            optionId = option.id,
            costId = option.costId,
            date = date
        )
    } else OrderComment()

    override fun onAttached(holder: RecyclerView.ViewHolder) {
    }

    override fun onDetached(holder: RecyclerView.ViewHolder) {
    }
}
