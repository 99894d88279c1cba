/*
 * Presents the simple variant of order confirmation for SimpleConfirmOrderView and overrides no
 * cost request. It subscribes to order state when constructed. It forwards favorite, trip-summary,
 * trip-dialog and tariff calls to confirmInteractor with routeEtaSeconds and costState, and on
 * destroy it calls dismissAll after the base teardown.
 */
package com.redmadrobot.app.presentation.create_order.di

import com.redmadrobot.app.presentation.base_order.presenter.BaseOrderPresenter2
import com.redmadrobot.app.presentation.base_order.presenter.OrderDependencies
import com.redmadrobot.app.presentation.create_order.view.SimpleConfirmOrderView
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.di.AnalyticsTracker.TariffScreen
import com.redmadrobot.domain.filter.OrderFilter
import com.redmadrobot.domain.trip.ConfirmationView

/**
 * Presenter of Create Order in simple variant
 * */
class ConfirmOrderSimplePresenter(
    private var confirmInteractor: ConfirmationView,
    dependenciesProvider: OrderDependencies
) : BaseOrderPresenter2<SimpleConfirmOrderView>(dependenciesProvider) {

    override fun reloadData() {
        confirmInteractor.hideDialog()
    }

    init {
        // This runs after the base class constructor, so inherited state exists before the
        // subscription starts.
        subscribeToOrderState()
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
        confirmInteractor.showTrip(tariff)
        // Bank-card availability is always reported as false here, without asking the order
        // interactor.
        analyticsEventSender.trackTariffSelected(tariff, TariffScreen.CONFIRM, false)
    }

    fun resetRouteOptimization() {
        confirmInteractor.confirm()
    }

    override fun onDestroy() {
        super.onDestroy()
        confirmInteractor.dismissAll()
    }

    companion object
}
