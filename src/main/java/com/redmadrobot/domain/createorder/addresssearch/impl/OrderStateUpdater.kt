/*
 * Writes place search results into the order state store: a list of points replaces the addresses,
 * and an integer removes one address.
 */
package com.redmadrobot.domain.createorder.addresssearch.impl

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.createorder.addresssearch.PlacesView
import com.redmadrobot.domain.order.model.CreateOrderInteractor

class OrderStateUpdater(private val stateStore: CreateOrderInteractor) : PlacesView {

    /**
     * The progress value is passed to removeAddress as is.
     */
    override fun setProgress(progress: Int) {
        stateStore.removeAddress(progress)
    }

    override fun showPlaces(points: List<FullInfoPoint>) {
        stateStore.setAddresses(points)
    }
}
