/*
 * Hosts a fixed list of OptionItem rows and routes each RecyclerView callback to the item at the
 * holder's position.
 */
package com.redmadrobot.app.presentation.create_order.adapter2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.redmadrobot.app.presentation.create_order.adapter.item.OptionItem

class OrderOptionsAdapter(
    private val items: List<OptionItem> = mutableListOf()

) : RecyclerView.Adapter<OptionViewHolder>() {

    /**
     * viewType is the item's layoutRes from getItemViewType, so it is inflated directly as the row
     * layout with no mapping table.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return OptionViewHolder(view)
    }

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
        items[position].onBind(holder)
    }

    /**
     * The attach, detach and recycle callbacks look up the item through adapterPosition rather
     * than a stored reference, so they depend on the holder still having a position in the list.
     */
    override fun onViewAttachedToWindow(holder: OptionViewHolder) {
        super.onViewAttachedToWindow(holder)
        items[holder.adapterPosition].onAttached(holder)
    }

    override fun onViewDetachedFromWindow(holder: OptionViewHolder) {
        super.onViewDetachedFromWindow(holder)
        items[holder.adapterPosition].onDetached(holder)
    }

    override fun onViewRecycled(holder: OptionViewHolder) {
        super.onViewRecycled(holder)
        items[holder.adapterPosition].onRecycled(holder)
    }

    override fun getItemViewType(position: Int) = items[position].layoutRes

    override fun getItemCount() = items.size
}
