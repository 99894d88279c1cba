/*
 * Chooses the stage the city selection flow starts at from the order state stored for a city. It
 * can also wipe that stored state.
 */
package com.redmadrobot.domain.createorder.addresssearch.impl

import com.redmadrobot.geo.CityConfig
import com.redmadrobot.domain.createorder.addresssearch.step.CitySelectStage
import com.redmadrobot.domain.settings.ImageCacheRepository

class OrderStepResolver(private val stateStorage: ImageCacheRepository) {
    fun clearState() {
        stateStorage.clearState()
    }

    /**
     * No stored state starts at SELECT_FROM. A valid state goes to CONFIRM, and a state with only
     * a start address goes to SELECT_TO. The checks run in this order, so a valid state never
     * reaches the start address check.
     */
    fun getStartStep(city: CityConfig): CitySelectStage {
        val state = stateStorage.load(city)
        return when {
            state == null -> CitySelectStage.SELECT_FROM
            state.isValid() -> CitySelectStage.CONFIRM
            state.addressFrom != null -> CitySelectStage.SELECT_TO
            else -> {
                // A state that is neither valid nor has a start address is cleared, so the next
                // call for this city finds nothing stored.
                this.stateStorage.clearState()
                CitySelectStage.SELECT_FROM
            }
        }
    }
}
