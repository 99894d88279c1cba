/*
 * Tabs of the public place list, each holding the string resource id of its title.
 */
package com.redmadrobot.app.presentation.create_order.public_place

import ru.rutaxi.vezet.R

enum class PublicPlaceTab(val title: Int) {
    GENERAL(R.string.places_tabs_addresses),
    SUBWAYS(R.string.places_tabs_subways),
    AIRPORTS(R.string.places_tabs_airports),
    STATIONS(R.string.places_tabs_stations);
}
