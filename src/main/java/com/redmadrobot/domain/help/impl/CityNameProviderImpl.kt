/*
 * Reads the city name from the operatorPhone field of the MapController's selected address, and
 * returns null when no address is selected.
 */
package com.redmadrobot.domain.help.impl

import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.help.CityNameProvider

class CityNameProviderImpl(
    private val cityHolder: MapController
) : CityNameProvider {

    override fun getCityName(): String? = cityHolder.selectedAddress?.operatorPhone
}
