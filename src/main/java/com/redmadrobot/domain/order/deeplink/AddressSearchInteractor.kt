/*
 * Runs the address suggestion list. The list callbacks fill a Session with search statistics, and
 * a chosen point updates the order state, sends a step and reports those statistics. showList
 * resets the Session and stamps start, and setTitle stores the typed text. clearList counts
 * requests, and removeItem and highlightItem record positions. showPointWithMode stamps end before
 * it builds the select event.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.Session
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepFlagged
import com.redmadrobot.domain.trip.ListView
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.di.AnalyticsTracker
import org.joda.time.DateTime

class AddressSearchInteractor(
    private val stateStore: CreateOrderInteractor,
    private val createOrderRouter: FlowListener,
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker,
    private val searchSuggestAnalyticsDataHolder: Session
) : ListView {

    override fun setTitle(enterString: String) {
        searchSuggestAnalyticsDataHolder.name = enterString
    }

    override fun removeItem(position: Int) {
        // The list position is stored in rating, which the select event reports as position.
        searchSuggestAnalyticsDataHolder.rating = position
    }

    override fun highlightItem(position: Int) {
        // Stored in priority, which the select event reports as gisItemsCount and not as a
        // position.
        searchSuggestAnalyticsDataHolder.priority = position
    }

    override fun showPointWithMode(address: FullInfoPoint, source: AddressSource?) {
        stateStore.setPoint(address)
        // The flag is the tariff's taximeter value, or false when there is no tariff or taximeter
        // is null.
        createOrderRouter.handleStep(StepFlagged(stateStore.state.tariff?.taximeter ?: false))
        searchSuggestAnalyticsDataHolder.end = DateTime.now()
        // A null source sends no select event, but the state, the step and end have already been
        // updated.
        source?.let { sendSelectAnalytics(it, address.point.metatype, address.point.id) }
    }

    override fun clearList() {
        // Each call adds one, and the running total is reported as requestsCount.
        searchSuggestAnalyticsDataHolder.count = searchSuggestAnalyticsDataHolder.count + 1
    }

    override fun hideList() {
        createOrderRouter.handleStep(StepCancel)
    }

    override fun showList() {
        // Reset comes first and start is stamped after it, so a new search session begins here.
        searchSuggestAnalyticsDataHolder.reset()
        searchSuggestAnalyticsDataHolder.start = DateTime.now()
    }

    override fun showPoint(address: FullInfoPoint?) {
        // geoServiceType is geoService.type here, while sendSelectAnalytics passes the whole
        // geoService. The address may be null and is passed through unchanged.
        analyticsEventSender.trackFromEdit(
            cityId = cityHolder.currentOrder.orderId,
            geoServiceType = cityHolder.currentOrder.geoService.type,
            geoPoint = address
        )
    }

    fun sendSelectAnalytics(selectSourceType: AddressSource, addressType: AddressType?, id: Int?) {
        // Reads the Session as the list callbacks left it. enterTextLength is null when name is
        // null, and requestTime comes from durationSeconds.
        analyticsEventSender.trackFromRouteListConfirm(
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
    }
}
