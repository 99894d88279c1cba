/*
 * Contract for every options-list row: the adapter uses layoutRes as both view type and layout,
 * forwards holder lifecycle calls, and later collects createRequest results.
 */
package com.redmadrobot.app.presentation.create_order.adapter.item

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.model.option.OrderComment

interface OptionItem {
    @get:LayoutRes
    val layoutRes: Int

    fun onBind(holder: RecyclerView.ViewHolder)
    fun onAttached(holder: RecyclerView.ViewHolder)
    fun onDetached(holder: RecyclerView.ViewHolder)
    fun onRecycled(holder: RecyclerView.ViewHolder) {}

    fun createRequest(): OrderComment
}
