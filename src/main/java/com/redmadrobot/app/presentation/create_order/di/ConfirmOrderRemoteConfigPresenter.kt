/*
 * Presents the pre-order time part of order confirmation for a ConfirmTimeView. It subscribes to
 * order state on construction. To open the pre-order dialog it reads the current state's pre-order
 * type, time and tariff time limit. The picked time is written back through
 * createOrderConfirmInteractor. Favorite, trip-summary, trip-dialog and tariff calls are forwarded
 * to confirmInteractor, and destroy ends with dismissAll.
 */
package com.redmadrobot.app.presentation.create_order.di

import com.redmadrobot.app.presentation.base_order.presenter.BaseOrderPresenter2
import com.redmadrobot.app.presentation.base_order.presenter.OrderDependencies
import com.redmadrobot.app.presentation.create_order.view.ConfirmTimeView
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.filter.OrderFilter
import com.redmadrobot.domain.createorder.addresssearch.CreateOrderView
import com.redmadrobot.domain.trip.ConfirmationView
import com.redmadrobot.domain.order.model.PickupTime
import com.redmadrobot.domain.repository.settings.SettingsStore
import org.joda.time.DateTime

/**
 * Presenter of the order confirmation screen which handles the pre-order time
 * */
class ConfirmOrderRemoteConfigPresenter(
    private var confirmInteractor: ConfirmationView,
    private val createOrderConfirmInteractor: CreateOrderView,
    remoteConfigRepository: SettingsStore,
    dependenciesProvider: OrderDependencies
) : BaseOrderPresenter2<ConfirmTimeView>(dependenciesProvider) {

    /**
     * Overriding the getter sends every orderEditInteractor call, including those in setOrderTime,
     * to createOrderConfirmInteractor.
     */
    override val orderEditInteractor: CreateOrderView
        get() = createOrderConfirmInteractor

    init {
        subscribeToOrderState()
    }

    fun resetRouteOptimization() {
        // A null tariff also falls back to 176, because the safe call yields null before the
        // elvis.
        val pickupTime = getCurrentOrderState().preOrderType
        val time = getCurrentOrderState().preOrderTime
        // 176 is used when the tariff gives no limit for the payment type
        val timeLimit = getCurrentOrderState().tariff?.getMaxTimeForPaymentType(getCurrentOrderState().paymentType)
            ?: 176
        view.showPreOrderDialog(pickupTime, time, timeLimit)
    }

    /**
     * setDateAndTime always runs, even with a null time or state. setDate follows only for a
     * non-null time, so clearing the time skips it.
     */
    fun setOrderTime(time: DateTime?, state: PickupTime?) {
        orderEditInteractor.setDateAndTime(time, state)
        time?.let { orderEditInteractor.setDate(time) }
    }

    override fun reloadData() {
        confirmInteractor.hideDialog()
    }

    override fun showFavoriteDialog(isFavorite: Boolean, title: String?, addressType: Int, orderEventParams: OrderFilter) {
        confirmInteractor.showFavoriteDialog(isFavorite, title, addressType, orderEventParams)
    }

    override fun showTripSummary(orderNumber: Int?) {
        confirmInteractor.showTripSummary(orderNumber, routeEtaSeconds, costState)
    }

    override fun showTripDialog(orderNumber: Int?) {
        confirmInteractor.showTripDialog(orderNumber, routeEtaSeconds, costState)
    }

    override fun applyTariff(tariff: Tariff) {
        // Unlike ConfirmOrderPresenter, no tariff-selected analytics event is sent here.
        confirmInteractor.showTrip(tariff)
    }

    fun showBankCardCoach() {
        confirmInteractor.confirm()
    }

    override fun onDestroy() {
        super.onDestroy()
        confirmInteractor.dismissAll()
    }

    companion object
}
