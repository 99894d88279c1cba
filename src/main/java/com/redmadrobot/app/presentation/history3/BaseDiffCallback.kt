/*
 * Backs a Groupie group with a paged list: update hands each new PagedList to an
 * AsyncPagedListDiffer, which compares it with the shown list through the subclass's item and
 * content checks. Each change the differ reports becomes a whole-group onChanged call to every
 * registered observer. Item count and rows are read from the differ, so they follow the list it
 * last applied.
 */
package com.redmadrobot.app.presentation.history3

import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import com.f.a.a_2
import com.f.a.d
import com.f.a.d_2
import com.f.a.i
import com.xwray.groupie.GroupDataObserver

/**
 * A list group over a paged list. A new list is diffed against the shown one with
 * areItemsTheSame and areContentsTheSame; reading a row asks the list to load the pages around
 * it, and every change reaches the adapter.
 */
abstract class BaseDiffCallback<T : d_2<i>> : a_2 {

    private val observers = ArrayList<GroupDataObserver>()

    private val differ = AsyncPagedListDiffer(
        object : ListUpdateCallback {
            // Positions and counts are dropped here, so an insert, removal, move or change each
            // makes every observer refresh the whole group.
            override fun onInserted(position: Int, count: Int) = notifyChanged()
            override fun onRemoved(position: Int, count: Int) = notifyChanged()
            override fun onMoved(fromPosition: Int, toPosition: Int) = notifyChanged()
            override fun onChanged(position: Int, count: Int, payload: Any?) = notifyChanged()
        },
        AsyncDifferConfig.Builder(object : DiffUtil.ItemCallback<T>() {
            override fun areItemsTheSame(oldItem: T, newItem: T) = this@BaseDiffCallback.areItemsTheSame(oldItem, newItem)
            override fun areContentsTheSame(oldItem: T, newItem: T) = this@BaseDiffCallback.areContentsTheSame(oldItem, newItem)
        }).build()
    )

    abstract fun areItemsTheSame(oldItem: T, newItem: T): Boolean

    /**
     * Defaults to equals; with identity equality, any new instance of a row counts as changed
     * content.
     */
    open fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem

    fun update(list: PagedList<T>) = differ.submitList(list)

    override fun getItemCount(): Int = differ.itemCount

    /**
     * A row that is not loaded yet comes back null from the differ, and the !! turns that into a
     * NullPointerException.
     */
    override fun getItem(position: Int): d<*> = differ.getItem(position)!!

    override fun registerGroupDataObserver(observer: GroupDataObserver) {
        // There is no duplicate check, so an observer added twice is told of each change twice.
        observers.add(observer)
    }

    override fun unregisterGroupDataObserver(observer: GroupDataObserver) {
        observers.remove(observer)
    }

    private fun notifyChanged() = observers.forEach { it.onChanged(this) }
}
