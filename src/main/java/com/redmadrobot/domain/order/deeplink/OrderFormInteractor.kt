/*
 * Drives the order form. It writes the first address and route readiness into the shared order
 * state, sends steps to the FlowListener, and keeps search statistics in a Session that
 * applySetting reports. saveSettings starts a search session; setTitle, selectSetting,
 * removeSetting and resetSettings fill it; showPointWithMode closes it and reports it.
 * Construction alone runs init, which sends trackToScreen once per instance.
 */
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

class OrderFormInteractor(
    private val router: FlowListener,
    private val stateStore: CreateOrderInteractor,
    private val cityHolder: MapController,
    userHolder: AuthService,
    private val analyticsEventSender: AnalyticsTracker,
    private val searchSuggestAnalyticsDataHolder: Session
) : SettingsView {
    /**
     * Uses the same Session-to-field mapping as AddressSearchInteractor.sendSelectAnalytics but
     * sends it as trackToRouteListConfirm. Here too, rating is reported as position and priority
     * as gisItemsCount.
     */
    override fun applySetting(
        selectSourceType: AddressSource,
        addressType: AddressType?,
        id: Int?
    ) =
        analyticsEventSender.trackToRouteListConfirm(
            selectSourceType = selectSourceType,
            cityId = cityHolder.currentOrder.orderId,
            geoServiceType = cityHolder.currentOrder.geoService,
            addressType = addressType,
            orientirId = id,
            enterTextLength = searchSuggestAnalyticsDataHolder.name?.length,
            requestsCount = searchSuggestAnalyticsDataHolder.count,
            position = searchSuggestAnalyticsDataHolder.rating,
            requestTime = searchSuggestAnalyticsDataHolder.durationSeconds,
            gisItemsCount = searchSuggestAnalyticsDataHolder.priority,
            enterText = searchSuggestAnalyticsDataHolder.name
        )

    override fun selectSetting(position: Int) {
        searchSuggestAnalyticsDataHolder.priority = position
    }

    override fun hideSettings() {
        // StepPause goes out before the trackToMap event.
        router.handleStep(StepPause)
        analyticsEventSender.trackToMap(cityHolder.currentOrder.orderId)
    }

    override fun removeSetting(position: Int) {
        searchSuggestAnalyticsDataHolder.rating = position
    }

    override fun showPointWithMode(address: FullInfoPoint, source: AddressSource?) {
        // Replaces slot 0, where the search list calls setPoint instead.
        stateStore.replaceAddress(address, 0)
        router.handleStep(StepError)
        searchSuggestAnalyticsDataHolder.end = DateTime.now()
        // A null source skips the event, but end stays stamped.
        source?.let { applySetting(it, address.point.metatype, address.point.id) }
    }

    override fun clearSettings() {
        // Addresses are cleared and readiness is set to false before StepCancel, so the flow gets
        // the step with an empty, unready route.
        stateStore.clearAddresses()
        stateStore.setRouteReady(false)
        router.handleStep(StepCancel)
        analyticsEventSender.trackToBack(cityHolder.currentOrder.orderId)
    }

    override fun showSettings() {
        // Only ever sets readiness to true; the matching false comes from clearSettings.
        stateStore.setRouteReady(true)
        router.handleStep(StepError)
    }

    override fun saveSettings() {
        // The same reset-then-start pair as AddressSearchInteractor.showList.
        searchSuggestAnalyticsDataHolder.reset()
        searchSuggestAnalyticsDataHolder.start = DateTime.now()
    }

    override fun resetSettings() {
        // Here resetSettings increments the counter; in AddressSearchInteractor, clearList does.
        searchSuggestAnalyticsDataHolder.count = searchSuggestAnalyticsDataHolder.count + 1
    }

    // search analytics
    override fun setTitle(enterString: String) {
        searchSuggestAnalyticsDataHolder.name = enterString
    }

    init {
        // Runs once per instance, after the constructor properties are set; paymentType is read
        // from the state at that moment.
        analyticsEventSender.trackToScreen(
            cityId = cityHolder.currentOrder.orderId,
            paymentType = stateStore.state.paymentType
        )

        // userHolder is a plain constructor parameter, so it can be used in init but not in the
        // methods. The locale event is skipped when getLocale returns null.
        userHolder.getLocale()
            ?.let { analyticsEventSender.trackToScreenEvent(it, cityHolder.currentOrder.orderId) }
    }
}
