/*
 * Picks the drawable for each public place tab. Only the subway tab varies, by the regionId of the
 * MapController's currentOrder, which is read at each call.
 */
package com.redmadrobot.app.presentation.create_order.public_place

import com.redmadrobot.domain.contract.MapController
import ru.rutaxi.vezet.R

class PublicPlaceTabIconFactory(private val cityHolder: MapController) {

    private val city get() = cityHolder.currentOrder

    fun getTabIcon(tab: PublicPlaceTab): Int =
        when (tab) {
            PublicPlaceTab.GENERAL -> R.drawable.ic_address
            PublicPlaceTab.STATIONS -> R.drawable.ic_station
            PublicPlaceTab.AIRPORTS -> R.drawable.ic_airport
            PublicPlaceTab.SUBWAYS -> getSubwayIcon()
        }

    /**
     * Matches exact region id strings, and any value not listed falls to ic_subway_default, so a
     * new city needs its own branch here to get its own icon.
     */
    private fun getSubwayIcon() = when (city.regionId) {
        "moscow" -> R.drawable.ic_subway_moscow
        "novosibirsk" -> R.drawable.ic_subway_novosibirsk
        "samara" -> R.drawable.ic_subway_samara
        "ekt" -> R.drawable.ic_subway_ekaterinburg
        "spb" -> R.drawable.ic_subway_spb
        "kazan" -> R.drawable.ic_subway_kazan
        "nnovgorod" -> R.drawable.ic_subway_nizhniy_novgorod
        "volgograd" -> R.drawable.ic_subway_volgograd
        else -> R.drawable.ic_subway_default
    }
}
