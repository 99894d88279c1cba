/*
 * Drives the cost-loading confirm screen for a ConfirmOrderView. It subscribes to order state on
 * construction. getCostDisposableForState fetches tariff costs for a new CreateOrderState and
 * pushes them to the view, clearing costState.tripCount on failure and replacing routeEtaSeconds
 * only on success with a fast-order state. Favorite, trip-summary, trip-dialog and tariff calls
 * are forwarded to confirmInteractor with those values. On destroy, the base teardown runs before
 * dismissAll.
 */
package com.redmadrobot.app.presentation.create_order.di

import com.redmadrobot.app.presentation.base_order.presenter.BaseOrderPresenter2
import com.redmadrobot.app.presentation.base_order.presenter.OrderDependencies
import com.redmadrobot.app.presentation.create_order.view.ConfirmOrderView
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.data.rx.retryOnNetworkError
import com.redmadrobot.domain.di.AnalyticsTracker.TariffScreen
import com.redmadrobot.domain.filter.OrderFilter
import com.redmadrobot.domain.trip.ConfirmationView
import com.redmadrobot.domain.order.model.CreateOrderState
import io.reactivex.disposables.Disposable
import timber.log.Timber

/**
 * Presenter of the order confirmation screen which loads the tariff costs for the order state
 * */
class ConfirmOrderPresenter(
    private var confirmInteractor: ConfirmationView,
    dependenciesProvider: OrderDependencies
) : BaseOrderPresenter2<ConfirmOrderView>(dependenciesProvider) {
    override fun reloadData() {
        confirmInteractor.hideDialog()
    }

    init {
        // This runs after the base class constructor, so inherited members are initialized before
        // the order-state subscription starts.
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

    /**
     * oldState is not read. The view's pre-order flag is true when the state is ordered by time or
     * its fast-order state is a taximeter one. A null fastenCreateOrderState makes == true false,
     * so isOrderByTime false with no fast state yields false.
     */
    override fun getCostDisposableForState(newState: CreateOrderState, oldState: CreateOrderState?): Disposable? {
        view.showLoading()
        // isCostLoading is cleared by doOnTerminate, which sits after the retry. It therefore
        // clears once the retried request finally succeeds or fails, not on each failed attempt.
        isCostLoading = true
        // Disposing the previous request first stops its late result from overwriting the costs
        // for newState; with no stored request the call does nothing.
        costDisposable?.dispose()
        // Registered with addDisposable, so the request ends with the presenter.
        return addDisposable(dependenciesProvider.getCostInteractor.fetchRoutes(newState)
            .ioToMain()
            .doOnError { throwable ->
                costState.tripCount = null
                // doOnError sits before retryOnNetworkError, so this block runs on every failed
                // attempt, including any that are then retried, and each time it clears tripCount
                // and reports no costs.
                handleError(throwable)
                view.setCostReceivedStatus(null, orderEditInteractor.route, newState.preOrderTime, false, false, null)
            }
            .retryOnNetworkError(dependenciesProvider.networkStateManager)
            .doOnTerminate { isCostLoading = false }
            .subscribe({ result ->
                view.setTarrifOrderCostReceivedStatus(
                    result,
                    orderEditInteractor.route,
                    newState.preOrderTime,
                    newState.isOrderByTime || newState.fastenCreateOrderState?.isTaximeter == true
                )
                // Runs only when the fast-order state is present. Otherwise the previous ETA
                // stays.
                newState.fastenCreateOrderState?.let {
                    routeEtaSeconds = it.routeEtaSeconds
                }
            }, {
                // The doOnError block has already handled the error by now, so this consumer only
                // logs. Having an error consumer also keeps RxJava from raising
                // OnErrorNotImplementedException.
                Timber.e(it)
            }))
    }

    override fun applyTariff(tariff: Tariff) {
        confirmInteractor.showTrip(tariff)
        // The third argument reports whether bank-card payment is available at the moment the
        // tariff is selected.
        analyticsEventSender.trackTariffSelected(tariff, TariffScreen.CONFIRM, orderEditInteractor.isPaymentMethodAvailable(PaymentMethod.BANK_CARD))
    }

    fun resetRouteOptimization() = dependenciesProvider.remoteConfigRepository.isBeta
    fun showBankCardCoach() = cityHolder.getCurrentOrder().name
    fun hideBankCardCoach() = orderEditInteractor.route
    fun showOptionsCoach() = orderEditInteractor.options
    fun hideOptionsCoach() = getCurrentOrderState().tariff
    fun updateOptionsCoach() = confirmInteractor.confirm()

    override fun onDestroy() {
        super.onDestroy()
        confirmInteractor.dismissAll()
    }

    companion object
}
