/*
 * Handles the trip details view. Showing details with a mode writes the address into the first
 * slot of the order state and sends StepError. It then reports a map confirm event built from the
 * current order and the TripTiming values. Plain showDetails only sends StepCancel.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.trip.DetailsView
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.order.TripTiming

class OrderEventInteractor(
    private val stateStore: CreateOrderInteractor,
    private val cityHolder: MapController,
    private val router: FlowListener,
    private val analyticsEventSender: AnalyticsTracker
) : DetailsView {
    // UserInterface
    override fun showDetails() {
        router.handleStep(StepCancel)
    }

    override fun showDetailsWithMode(address: FullInfoPoint, eventData: TripTiming) {
        // Always slot 0, so this path only sets the first address. Besides the mapping noted
        // below, mapBackground is mapType as a string, pickCountAddress takes carCount and
        // pickCountNotFound takes seatCount.
        stateStore.replaceAddress(address, 0)
        // The step is sent before the analytics call, so an exception from the tracker comes after
        // the flow has already been told.
        router.handleStep(StepError)
        // Event fields take differently named TripTiming values: pickTime gets durationSeconds,
        // eta gets etaForAnalytics. Keep this mapping when renaming either side.
        analyticsEventSender.trackToRouteMapConfirm(
            cityId = cityHolder.currentOrder.orderId,
            mapBackground = cityHolder.currentOrder.mapType.toString(),
            geoServiceType = cityHolder.currentOrder.geoService.type,
            amountCars = eventData.amountCars,
            eta = eventData.etaForAnalytics,
            pickTime = eventData.durationSeconds,
            pickCountAddress = eventData.carCount,
            pickCountNotFound = eventData.seatCount
        )
    }
}
