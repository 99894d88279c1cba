/*
 * Presenter for the address search screen. It edits the route held in CreateOrderInteractor, steps
 * the flow through FlowListener and records search analytics. Construction alone sends a screen
 * event when a locale is present. Selecting an address replaces the one at index 0, confirming
 * marks the route ready, and cancelling clears all addresses and marks the route not ready. Each
 * of these sends its flow step after the state change. Suggestion statistics are gathered in the
 * shared Session as in OrderPresenter and read back in trackSourceSelected.
 */
package com.redmadrobot.domain.order.impl

import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.Session
import com.redmadrobot.domain.order2.SearchView
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.createorder.addresssearch.step.StepPause
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.di.AnalyticsTracker
import org.joda.time.DateTime

internal class SearchPresenter(
        private val router: FlowListener,
        private val stateStore: CreateOrderInteractor,
        private val cityHolder: MapController,
        userHolder: AuthService,
        private val analyticsEventSender: AnalyticsTracker,
        private val searchSuggestAnalyticsDataHolder: Session
) : SearchView {

    /**
     * The locale is read once here and not kept, and with a null locale no event is sent.
     * currentOrder is read at construction time.
     */
    init {
        val user = userHolder.locale
        if (user != null)
            analyticsEventSender.trackToScreenEvent(
                    user,
                    cityHolder.currentOrder.id
            )
    }

    /**
     * Passes index 0 to replaceAddress instead of adding a new address. end is stamped before
     * trackSourceSelected reads durationSeconds, and with no source nothing is tracked.
     */
    override fun onAddressSelected(address: FullInfoPoint, source: AddressSource?) {
        stateStore.replaceAddress(address, 0)
        router.handleStep(StepError)
        searchSuggestAnalyticsDataHolder.end = DateTime.now()
        source?.let {
            trackSourceSelected(
                    it,
                    address.point.addressType,
                    address.point.id
            )
        }
    }

    // Тут идёт событие подтверждения
    override fun closeSearch() {
        // The route is marked ready before StepError is sent.
        stateStore.setRouteReady(true)
        router.handleStep(StepError)
    }

    /**
     * The step is sent first, then analytics with the current order id.
     */
    override fun openMapPicker() {
        router.handleStep(StepPause)
        analyticsEventSender.trackToMap(cityHolder.currentOrder.id)
    }

    // Тут идёт событие отмены
    override fun onSearchCancelled() {
        // Addresses are cleared and the ready flag reset before StepCancel, so the cancelled
        // search leaves no route in the state. The back event is tracked last.
        stateStore.clearAddresses()
        stateStore.setRouteReady(false)
        router.handleStep(StepCancel)
        analyticsEventSender.trackToBack(cityHolder.currentOrder.id)
    }

    /**
     * Mirrors OrderPresenter.trackSourceSelected but sends trackToRouteListConfirm. Name length is
     * null when no search text was set.
     */
    override fun trackSourceSelected(selectSourceType: AddressSource, addressType: AddressType?, id: Int?) {
        analyticsEventSender.trackToRouteListConfirm(
                selectSourceType,
                cityHolder.currentOrder.id,
                cityHolder.currentOrder.geoService,
                addressType,
                id,
                searchSuggestAnalyticsDataHolder.name?.length,
                searchSuggestAnalyticsDataHolder.count,
                searchSuggestAnalyticsDataHolder.rating,
                searchSuggestAnalyticsDataHolder.durationSeconds,
                searchSuggestAnalyticsDataHolder.priority,
                searchSuggestAnalyticsDataHolder.name
        )
    }

    /**
     * start is assigned after reset(), so the new measurement starts now whatever reset clears.
     */
    override fun resetSuggestTimer() {
        searchSuggestAnalyticsDataHolder.reset()
        searchSuggestAnalyticsDataHolder.start = DateTime.now()
    }

    override fun incrementSuggestCount() {
        searchSuggestAnalyticsDataHolder.count++
    }

    override fun setSearchText(enterString: String) {
        searchSuggestAnalyticsDataHolder.name = enterString
    }

    override fun setSuggestIndex(index: Int) {
        searchSuggestAnalyticsDataHolder.priority = index
    }

    override fun setSuggestCount(size: Int) {
        searchSuggestAnalyticsDataHolder.rating = size
    }

    /**
     * Reports the payment type from the current order state together with the order id.
     */
    override fun trackSearchScreen() {
        analyticsEventSender.trackToScreen(
                cityHolder.currentOrder.id, stateStore.state.paymentType
        )
    }
}
