/*
 * Renders one explorer search result row: a title with the query's words made bold, a description
 * chosen by the point's explorer type, and a forward arrow shown only when the point has
 * coordinates. Everything shown is read from fullInfoPoint each time the views are filled, so the
 * row keeps no state of its own beyond its two constructor values. a_ matches rows for the same
 * place by id, or by address and house, while equals and hashCode also compare the query. So the
 * same point under another query matches in a_ but is not equal.
 */
package com.redmadrobot.app.presentation.create_order.adapter

import android.content.Context
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.b.e.order.NavPoint.PointType
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.extensions.findAndMakeBold as makeWordsBold
import kotlinx.android.synthetic.main.item_explorer_order_search.view.*
import ru.rutaxi.vezet.R

/**
 * query may be null; it is used only for bolding the title and in equality.
 */
class ExplorerSearchItem(
    val fullInfoPoint: FullInfoPoint,
    private val query: String?
) : d_2<i>() {
    override fun M_(): Int = R.layout.item_explorer_order_search

    /**
     * Gathers the title, city and explorer address, picks the description text, then writes both
     * to the views and sets each view's visibility.
     */
    override fun a(viewHolder: i, i: Int) {
        val itemView = viewHolder.itemView
        val context = itemView.context

        // Highlights the words of the query in the title, if any match
        val title = fullInfoPoint.getTitle(context).let { titleString ->
            val boldTitle = titleString.makeWordsBold(query.orEmpty())
            // makeWordsBold may return null, and then the plain title is shown unchanged; a null
            // query is passed on as an empty string.
            boldTitle ?: titleString
        }

        val cityName = fullInfoPoint.point.cityName.orEmpty()
        val explorerPoint = fullInfoPoint.point.explorerPoint
        val explorerAddress = explorerPoint?.explorerAddress.orEmpty()

        // A null explorer point or any type not listed falls to else and shows only the city name,
        // which may itself be empty. STREET formats the city into its string; CITY uses a fixed
        // string.
        val description = when (fullInfoPoint.point.explorerPoint?.type) {
            PointType.PLACE -> buildPlaceText(explorerAddress, cityName, context)
            PointType.STREET -> context.resources.getString(R.string.item_search_explorer_street_text, cityName)
            PointType.CITY -> context.resources.getString(R.string.item_search_explorer_city_text)
            else -> cityName
        }

        itemView.item_explorer_order_search_title.text = title
        itemView.item_explorer_order_search_description.apply {
            text = description
            // An empty description hides this view rather than leaving a blank line, for example
            // with no explorer point and a null cityName.
            setVisible(description.isNotBlank())
        }
        // The forward arrow appears only when the point carries coordinates.
        itemView.item_explorer_order_search_forward.setVisible(fullInfoPoint.point.coordinates != null)
    }

    /**
     * A non-blank address fills a template that takes both address and city. An empty or
     * whitespace-only address uses the template that takes the city alone.
     */
    private fun buildPlaceText(address: String, cityName: String, context: Context): String =
        if (address.isNotBlank()) {
            context.resources.getString(R.string.item_search_explorer_place_text, address, cityName)
        } else {
            context.resources.getString(R.string.item_search_explorer_place_without_address_text, cityName)
        }

    override fun a_(item: d_2<*>?): Boolean {
        if (item !is ExplorerSearchItem) {
            return false
        }

        val other = item.fullInfoPoint
        // Same point by id, or else by both address and house
        with(fullInfoPoint.point) {
            // && binds tighter than ||, so this is an id match, or an address match together with
            // a house match; the same address with a different house does not match unless the ids
            // match.
            return this.id == other.point.id
                    || this.address == other.point.address
                    && this.house == other.point.house
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ExplorerSearchItem

        if (fullInfoPoint != other.fullInfoPoint) return false
        if (query != other.query) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fullInfoPoint.hashCode()
        // A null query contributes 0, and the fields are combined with the usual multiplier of 31,
        // so the hash follows the same two fields that equals compares.
        result = 31 * result + (query?.hashCode() ?: 0)
        return result
    }
}
