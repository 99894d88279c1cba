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
    override fun dismissDetail() {
        router.handleStep(StepCancel)
    }

    override fun showDetailsWithMode(address: FullInfoPoint, eventData: TripTiming) {
        // Replaces the first point and dispatches the step before the analytics event is sent.
        stateStore.replaceAddress(address, 0)
        router.handleStep(StepError)
        // Event fields take differently named TripTiming values: etaLevel gets durationSeconds,
        // nearbyTaxiDistance gets etaForAnalytics. Keep this mapping when renaming either side.
        analyticsEventSender.trackToRouteMapConfirm(
            orderId = cityHolder.currentOrder.orderId,
            createAt = cityHolder.currentOrder.createdAt.toString(),
            paymentType = cityHolder.currentOrder.geoService.type,
            amountCars = eventData.amountCars,
            nearbyTaxiDistance = eventData.etaForAnalytics,
            etaLevel = eventData.durationSeconds,
            curTariffFreeCars = eventData.carCount,
            curTariffTotalCars = eventData.seatCount
        )
    }
}
