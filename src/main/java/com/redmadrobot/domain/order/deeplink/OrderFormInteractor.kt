package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.Session
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.createorder.addresssearch.step.StepPause
import com.redmadrobot.domain.trip.SettingsView
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.di.AnalyticsTracker
import org.joda.time.DateTime

/**
 * Edits the first route point (index 0) and collects search analytics. Screen events are sent
 * once, when the interactor is built.
 */
class OrderFormInteractor(
    private val router: FlowListener,
    private val stateStore: CreateOrderInteractor,
    private val cityHolder: MapController,
    userHolder: AuthService,
    private val analyticsEventSender: AnalyticsTracker,
    private val searchSuggestAnalyticsDataHolder: Session
) : SettingsView {
    /**
     * Sends the same payload as AddressSearchInteractor.sendSelectAnalytics, but as the "to"
     * route-list event.
     */
    override fun sendSelectAnalytics(
        selectSourceType: AddressSource,
        addressType: AddressType?,
        id: Int?
    ) =
        analyticsEventSender.trackToRouteListConfirm(
            selectSourceSetting = selectSourceType,
            orderId = cityHolder.currentOrder.orderId,
            geoService = cityHolder.currentOrder.geoService,
            addressType = addressType,
            addressId = id,
            nameLength = searchSuggestAnalyticsDataHolder.name?.length,
            counter = searchSuggestAnalyticsDataHolder.count,
            position = searchSuggestAnalyticsDataHolder.rating,
            timeSpent = searchSuggestAnalyticsDataHolder.durationSeconds,
            score = searchSuggestAnalyticsDataHolder.priority,
            startDialog = searchSuggestAnalyticsDataHolder.name
        )

    override fun highlightItem(position: Int) {
        searchSuggestAnalyticsDataHolder.priority = position
    }

    override fun hideList() {
        router.handleStep(StepPause)
        analyticsEventSender.trackToMap(cityHolder.currentOrder.orderId)
    }

    override fun removeItem(position: Int) {
        searchSuggestAnalyticsDataHolder.rating = position
    }

    override fun showPointWithMode(address: FullInfoPoint, source: AddressSource?) {
        // Always replaces the point at index 0; the other points are kept.
        stateStore.replaceAddress(address, 0)
        router.handleStep(StepError)
        // The end time is stamped before the analytics call reads the holder.
        searchSuggestAnalyticsDataHolder.end = DateTime.now()
        source?.let { sendSelectAnalytics(it, address.point.metatype, address.point.id) }
    }

    override fun clearList() {
        // Addresses are cleared and the route marked not ready before StepCancel is dispatched, so
        // the handler sees an empty route.
        stateStore.clearAddresses()
        stateStore.setRouteReady(false)
        router.handleStep(StepCancel)
        analyticsEventSender.trackToBack(cityHolder.currentOrder.orderId)
    }

    override fun showList() {
        stateStore.setRouteReady(true)
        router.handleStep(StepError)
    }

    override fun saveList() {
        // The reset runs first so that it cannot clear the new start time.
        searchSuggestAnalyticsDataHolder.reset()
        searchSuggestAnalyticsDataHolder.start = DateTime.now()
    }

    override fun resetList() {
        // Here resetList increments the counter; in AddressSearchInteractor, clearList does.
        searchSuggestAnalyticsDataHolder.count = searchSuggestAnalyticsDataHolder.count + 1
    }

    // search analytics
    override fun setTitle(enterString: String) {
        searchSuggestAnalyticsDataHolder.name = enterString
    }

    /**
     * Runs on construction, so cityHolder.currentOrder must already be available. The locale event
     * is skipped when getLocale returns null.
     */
    init {
        analyticsEventSender.trackToScreen(
            orderId = cityHolder.currentOrder.orderId,
            paymentType = stateStore.state.paymentType
        )

        userHolder.getLocale()
            ?.let { analyticsEventSender.trackToScreenEvent(it, cityHolder.currentOrder.orderId) }
    }
}
