/*
 * Maps a public place's AddressType to a drawable id, choosing between two icon sets by calling
 * isFasten() on the MapController's currentOrder at each request. Both sets cover the same four
 * types and both reject UNDEFINED.
 */
package com.redmadrobot.app.presentation.create_order.public_place

import com.redmadrobot.geo.isFasten
import com.redmadrobot.analytics.maps.address.AddressType
import com.redmadrobot.domain.contract.MapController
import ru.rutaxi.vezet.R

class PublicPlaceIconFactory(private val cityHolder: MapController) {

    /**
     * Read anew on every access, so a change of currentOrder switches the icon set for later calls
     * without rebuilding the factory.
     */
    private val city get() = cityHolder.currentOrder

    fun getIconFor(type: AddressType): Int =
        if (city.isFasten()) getIconRes(type)
        else getVztIcon(type)

    private fun getVztIcon(type: AddressType): Int =
        when (type) {
            AddressType.AIRPORT -> R.drawable.ic_airport_vzt
            AddressType.SUBWAY -> R.drawable.ic_subway_dot_vzt
            AddressType.TRAIN_STATION -> R.drawable.ic_train_station_vzt
            AddressType.BUS_STATION -> R.drawable.ic_bus_station_vzt
            // Throws instead of returning a fallback id, so callers must filter UNDEFINED places
            // out before asking for an icon.
            AddressType.UNDEFINED -> throw IllegalArgumentException(
                "UNDEFINED type in not expected as an item"
            )
        }

    private fun getIconRes(type: AddressType): Int =
        when (type) {
            AddressType.AIRPORT -> R.drawable.ic_airport
            AddressType.SUBWAY -> R.drawable.ic_subway_dot
            AddressType.TRAIN_STATION -> R.drawable.ic_train_station
            AddressType.BUS_STATION -> R.drawable.ic_bus_station
            AddressType.UNDEFINED -> throw IllegalArgumentException(
                "UNDEFINED type in not expected as an item"
            )
        }
}
