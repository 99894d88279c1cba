package com.redmadrobot.app.presentation.history

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.presentation.history3.BaseDiffCallback

internal class HistoryItemDiffCallback : BaseDiffCallback<d_2<i>>() {

    /**
     * Only two order rows can match, by order id; any other pair, even two loading rows, counts as
     * different.
     */
    override fun areItemsTheSame(oldItem: d_2<i>, newItem: d_2<i>): kotlin.Boolean {
        val oldOrder = oldItem as? HistoryOrderItem
        val newOrder = newItem as? HistoryOrderItem
        if (oldOrder != null && newOrder != null) {
            return oldOrder.order.id == newOrder.order.id
        }
        return false
    }
}
