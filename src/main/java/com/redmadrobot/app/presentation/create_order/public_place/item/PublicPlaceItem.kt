/*
 * Shared base for public place rows. It fills an icon, a title and a subtitle from a Place2, while
 * each subclass supplies the layout and the view lookup through createHolder. The subtitle joins a
 * localized type label with the formatted house address.
 */
package com.redmadrobot.app.presentation.create_order.public_place.item

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.app.presentation.create_order.public_place.PublicPlaceIconFactory
import com.redmadrobot.analytics.maps.address.AddressType
import com.redmadrobot.analytics.maps.address.Place2
import com.redmadrobot.analytics.maps.address.formatWithHouse
import ru.rutaxi.vezet.R

abstract class PublicPlaceItem(val publicPlace: Place2,
                               private val iconFactory: PublicPlaceIconFactory): d_2<i>() {

    override fun a(viewHolder: i, position: Int) {
        val holder = createHolder(viewHolder)
        // The icon lookup runs before getPlaceTitle, so an UNDEFINED place fails here with the
        // icon factory's exception rather than the one below.
        holder.ivIcon.setImageResource(iconFactory.getIconFor(publicPlace.type))
        holder.tvTitle.text = publicPlace.address.name
        val placeTitle = getPlaceTitle(publicPlace.type, viewHolder.itemView.context)
        val houseTitle = publicPlace.address.formatWithHouse()
        // Blank parts are dropped before joining. A SUBWAY place with a house gives "label •
        // house", an AIRPORT place gives just the house, and blank parts on both sides leave the
        // subtitle empty.
        holder.tvSubtitle.text = listOf(placeTitle, houseTitle)
            .filter { it.isNotBlank() }
            .joinToString(separator = " • ")
    }

    /**
     * Two items are equal when both are PublicPlaceItem with the same address id, whatever
     * their subclass or other fields.
     */
    override fun a_(other: d_2<*>): Boolean =
        (other is PublicPlaceItem) && (this.publicPlace.address.id == other.publicPlace.address.id)

    /**
     * Called on each bind, and the holder it returns is not kept between binds.
     */
    protected abstract fun createHolder(viewHolder: i): ItemHolder

    protected class ItemHolder(val ivIcon: ImageView, val tvTitle: TextView, val tvSubtitle: TextView)

    private fun getPlaceTitle(type: AddressType, context: Context): String =
        when (type) {
            AddressType.UNDEFINED -> throw IllegalArgumentException("Undefined can't be list item")
            AddressType.AIRPORT -> ""
            AddressType.SUBWAY -> context.getString(R.string.places_item_subway)
            AddressType.TRAIN_STATION -> context.getString(R.string.places_item_train_station)
            AddressType.BUS_STATION -> context.getString(R.string.places_item_bus_station)
        }
}
