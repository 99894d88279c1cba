/*
 * Shows one list page in which a RecyclerView presents one of three groups: combined, favorites or
 * search. The six groups are built once, and the same nearbySection and historySection instances
 * are passed to both combinedSection and searchSection. Callers fill the groups through the set
 * methods and pick one with showCombined, showFavorites or showSearch. The RecyclerView reference
 * is taken on bind and cleared in the a(holder) override, so scrollToTop has an effect only while
 * a view is bound. Item clicks are forwarded with the index that the adapter reports at click
 * time.
 */
package com.redmadrobot.app.presentation.create_order.public_place.tabs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.f.a.a_2
import com.f.a.b_2
import com.f.a.d_2
import com.f.a.f_2
import com.f.a.h
import com.f.a.i
import com.redmadrobot.app.extensions.hideKeyboardOnScrollDown
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.core_ui.util.contains
import com.redmadrobot.resources.ResourceIds
import ru.rutaxi.vezet.R

class PublicPlaceTabItem(private val onMapButtonClickListener: () -> Unit,
                         private val onItemClickListener: (d_2<*>, Int) -> Unit,
                         private val showMapButton: Boolean)
    : d_2<i>() {

    private companion object {
        private const val LAYOUT_PAGE = R.layout.item_explorer_address_page
    }

    /**
     * Reassigned on every bind and set to null in a(holder), which is why scrollToTop uses a safe
     * call.
     */
    private var recyclerView: RecyclerView? = null

    private val combinedSection = h()
    private val favoritesSection = h()
    private val searchSection = h()
    private val suggestionsSection = h()
    private val nearbySection = h()
    private val historySection = h()

    /**
     * This single adapter lives as long as this item and is attached again to each RecyclerView
     * bound later.
     */
    private val adapter: b_2<i> = b_2<i>()
            .apply {
                // The combined and search sections are built from the shared nearby and history sections
                combinedSection.c(nearbySection)
                combinedSection.c(historySection)
                searchSection.c(suggestionsSection)
                searchSection.c(nearbySection)
                searchSection.c(historySection)
                // The adapter starts with combinedSection, the same group that showCombined would
                // add.
                b( combinedSection )
                a( object : f_2 {
                    override fun a(item: d_2<*>, view: View) {
                        // The index is looked up from this adapter when the click happens, rather
                        // than stored with the item.
                        onItemClickListener.invoke(item, this@apply.a(item))
                    }
                })
            }

    override fun M_(): Int = LAYOUT_PAGE

    override fun a(viewHolder: i, position: Int) {
        val view = viewHolder.itemView

        // The lookup repeats on every bind and replaces any earlier reference.
        recyclerView = view.findViewById<RecyclerView>(ResourceIds.ViewIds.item_explorer_address_list).apply {
            adapter = this@PublicPlaceTabItem.adapter
            hideKeyboardOnScrollDown()
        }

        view.findViewById<View>(ResourceIds.ViewIds.item_explorer_address_map_button).apply {
            // showMapButton is fixed at construction, so the button's visibility is the same on
            // every bind.
            setVisible(showMapButton)
            setOnClickListener { onMapButtonClickListener.invoke() }
        }
    }

    fun showCombined() = switchAdapterItems(adapter, combinedSection)
    fun showFavorites() = switchAdapterItems(adapter, favoritesSection)
    fun showSearch() = switchAdapterItems(adapter, searchSection)
    fun clear() = adapter.a()

    // Replaces the adapter's content with the given group unless it is already shown
    private fun switchAdapterItems(
            adapter: b_2<*>,
            item: a_2
    ) {
        // If the requested group is already in the adapter, nothing happens, so calling the same
        // show method repeatedly leaves the list untouched.
        if (!adapter.contains(item)) {
            adapter.a()
            adapter.b(item)
        }
    }

    /**
     * A null item leads to the no-argument e() on combinedSection instead of e(item); only
     * combinedSection is touched here.
     */
    fun setPinnedItem(item: d_2<*>?) =
            if (item != null) {
                combinedSection.e(item)
            } else {
                combinedSection.e()
            }

    /**
     * nearbySection and historySection are the instances passed to both combinedSection and
     * searchSection during construction.
     */
    fun setNearbyItems(items: List<d_2<*>>) = nearbySection.d(items)
    fun setHistoryItems(history: List<d_2<*>>) = historySection.d(history)
    fun setFavoriteItems(items: List<d_2<*>>) = favoritesSection.d(items)
    fun setSuggestionItems(items: List<d_2<*>>) = suggestionsSection.d(items)

    fun scrollToTop() {
        recyclerView?.scrollToPosition(0)
    }

    override fun a(holder: i) {
        // The super call runs first; the reference is then dropped so that no stale view is kept.
        super.a(holder)
        recyclerView = null
    }

}
