/*
 * Tracks are available when the map controller's current order is enabled or fastened, and either
 * condition alone is enough.
 */
package com.redmadrobot.domain.tracks

import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.geo.isFasten

class TracksAvailabilityChecker(private val cityHolder: MapController) {
    fun isTracksAvailable(): Boolean {
        val city = cityHolder.currentOrder
        return city.enabled || city.isFasten()
    }
}
