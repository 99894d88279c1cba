/*
 * Presenter for the create-order address screen. It writes the chosen point into the shared order
 * state, advances the flow with FlowListener steps and reports analytics. The Session holder
 * collects suggestion statistics across calls: resetSuggestTimer starts a measurement, and the
 * setters and incrementSuggestCount fill it while the user types and browses. onPointSelected then
 * stamps the end time before trackSourceSelected reads everything back into one event. The order
 * id and geo service in each event come from MapController.currentOrder at call time.
 */
package com.redmadrobot.domain.order.impl

import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.Session
import com.redmadrobot.domain.order2.CreateOrderView
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepFlagged
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.di.AnalyticsTracker
import org.joda.time.DateTime

internal class OrderPresenter(
        private val stateStore: CreateOrderInteractor,
        private val createOrderRouter: FlowListener,
        private val cityHolder: MapController,
        private val analyticsEventSender: AnalyticsTracker,
        private val searchSuggestAnalyticsDataHolder: Session
) : CreateOrderView {
    override fun openOrderScreen() {
        createOrderRouter.handleStep(StepCancel)
    }

    /**
     * point may be null and is forwarded as is, along with the current order id and its geo
     * service type.
     */
    override fun trackPointSelected(point: FullInfoPoint?) {
        analyticsEventSender.trackFromEdit(
                cityHolder.currentOrder.id,
                cityHolder.currentOrder.geoService.type,
                point
        )
    }

    /**
     * The taximeter flag is read after setPoint, so it reflects the state with the new point. It
     * is false when there is no tariff or when its taximeter is null or false. Unlike
     * OrderSearchInteractorImpl.confirmAddress, no refreshState call comes first. end is stamped
     * before trackSourceSelected reads durationSeconds, and with a null source no analytics event
     * is sent.
     */
    override fun onPointSelected(address: FullInfoPoint, source: AddressSource?) {
        stateStore.setPoint(address)
        val isTaximeter = stateStore.state.tariff?.taximeter == true
        createOrderRouter.handleStep(StepFlagged(isTaximeter))
        searchSuggestAnalyticsDataHolder.end = DateTime.now()
        source?.let {
            trackSourceSelected(
                    it,
                    address.point.addressType,
                    address.point.id
            )
        }
    }

    /**
     * Name length is null when no search text was set. rating and priority carry the values stored
     * by setSuggestCount and setSuggestIndex.
     */
    fun trackSourceSelected(selectSourceType: AddressSource, addressType: AddressType?, id: Int?) {
        analyticsEventSender.trackFromRouteListConfirm(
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
     * start is assigned after reset(), so whatever reset clears, the new measurement begins now.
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
}
