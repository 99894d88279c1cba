/*
 * Logic for the confirmation screen. It stores a chosen tariff, clears addresses or the order
 * cache on exit paths, sends steps to the FlowListener, and reports create-order analytics from
 * the current state and order. init sends a confirm screen event once per instance, but only when
 * a locale is available.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepBack
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepNext
import com.redmadrobot.domain.trip.ConfirmationView
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.filter.OrderFilter
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.repository.settings.SettingsStore

class TariffInteractor(
    private val router: FlowListener,
    private val stateStore: CreateOrderInteractor,
    private val cityHolder: MapController,
    private val userHolder: AuthService,
    private val orderStatusRepository: RouteRepository,
    private val analyticsEventSender: AnalyticsTracker,
    private val remoteConfigRepository: SettingsStore
) : ConfirmationView{

    // UserInterface

    override fun dismissAll() {
        // Only sends StepNext and changes no state.
        router.handleStep(StepNext)
    }

    override fun showTrip(tariff: Tariff) {
        // The tariff is set first, then order details are cleared, then the same tariff goes to
        // cityHolder.isAddressSelected. No step is sent on this path.
        stateStore.setTariff(tariff)
        stateStore.clearOrderDetails()
        cityHolder.isAddressSelected(tariff)
    }

    override fun confirm() {
        // Addresses are emptied before StepCancel, and trackConfirmBack is sent after the step.
        stateStore.clearAddresses()
        router.handleStep(StepCancel)
        analyticsEventSender.trackConfirmBack(cityHolder.currentOrder.orderId)
    }


    override fun hideDialog() {
        // The cache is cleared before StepBack, so the flow moves back with the cache already
        // emptied.
        orderStatusRepository.clearOrderCache()
        router.handleStep(StepBack)
    }

    override fun showFavoriteDialog(favorite: Boolean, name: String?, earnedPoints: Int, orderEventParams: OrderFilter) {
        // trackCreateOrder is always sent. trackSendOrder follows only when favorite is true and
        // getLocale returns a non-null locale.
        analyticsEventSender.trackCreateOrder(stateStore.state, favorite,  cityHolder.currentOrder, earnedPoints, name, orderEventParams)
        userHolder.getLocale()?.let {
            if (favorite) {
                analyticsEventSender.trackSendOrder(it, cityHolder.currentOrder.orderId)
            }
        }
    }

    override fun showTripSummary(count: Int?, id: Long?, orderEventParams: OrderFilter) {
        analyticsEventSender.trackCreateOrderButton(
            stateStore.state,
            cityHolder.currentOrder, orderEventParams)
    }

    override fun showTripDialog(orderAmount: Int?, offerTypesCount: Long?, orderEventParams: OrderFilter) {
    analyticsEventSender.trackConfirmActionStart(
        stateStore.state,
        cityHolder.currentOrder, orderEventParams)
    }

    // initialization
    init {
        // Skipped entirely when getLocale returns null.
        userHolder.getLocale()?.let {
            analyticsEventSender.trackConfirmScreenEvent(it, cityHolder.currentOrder.orderId)
        }
    }
}
