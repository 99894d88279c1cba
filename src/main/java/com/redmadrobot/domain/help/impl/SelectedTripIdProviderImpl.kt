/*
 * Supplies the trip id as the fastenRegionId of the MapController's current order, read on each
 * call and possibly null.
 */
package com.redmadrobot.domain.help.impl

import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.help.SelectedTripIdProvider

class SelectedTripIdProviderImpl(
        private val cityHolder: MapController
) : SelectedTripIdProvider {
    override fun getTripId(): String? {
        return cityHolder.currentOrder.fastenRegionId
    }
}
