/*
 * The confirmation step of order creation. It listens to distinct order states, keeps the latest
 * one and asks for the route cost of each. The discounted or full price is stored in a shared
 * OrderFilter that the save and submit calls read later. Cost requests restart on each new state
 * and when a view attaches, stop on detach, and are skipped for taximeter tariffs. Pressing next
 * shows a same-from-to dialog, shows a payment-type warning, or submits the order through
 * TripView. Cost and submit errors go to handleError, while state stream errors are only logged.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.create_order.view2.CostReceivedView
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.createorder.addresssearch.RouteSource
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStateSource
import com.redmadrobot.domain.orderhistory.OrderHistoryCallback
import com.redmadrobot.domain.trip.TripView
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.exception.BaseServerException
import com.redmadrobot.domain.filter.OrderFilter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.joda.time.DateTime
import timber.log.Timber

class OrderConfirmationPresenter(
    private val deliveryDetailsInteractor: TripView,
    private val orderStateChangeNotifier: OrderStateSource,
    private val getCostInteractor: RouteSource,
    private val appRatingInteractor: OrderHistoryCallback
) : BasePresenter<CostReceivedView>() {

    /**
     * Shared state: a cost result writes rating, setOrderId writes userId, and the save, submit
     * and detail calls read both.
     */
    private val orderParams = OrderFilter()

    private var stateSubscription: Disposable? = null
    private var costSubscription: Disposable? = null

    private var lastOrderState: CreateOrderState = CreateOrderState.empty()

    private var orderId: Long? = null

    var orderState: CreateOrderState = CreateOrderState.empty()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        subscribeToOrderState()
    }

    override fun attachView(view: CostReceivedView) {
        super.attachView(view)
        // A request is made only once a real state has arrived. With the empty state, or a
        // taximeter tariff, costSubscription becomes null.
        costSubscription = orderState
            .takeIf { it != CreateOrderState.empty() }
            ?.let { loadCostIfNeeded(it) }
    }

    override fun detachView(view: CostReceivedView) {
        super.detachView(view)
        costSubscription?.dispose()
    }


    private fun setOrderId(id: Long?) {
        orderId = id
        orderParams.userId = orderId
    }

    private fun subscribeToOrderState() {
        stateSubscription = orderStateChangeNotifier.distinctState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state ->
                orderState = state
                // The previous request is dropped first, so a late answer for an older state
                // cannot overwrite the cost of the current one.
                costSubscription?.dispose()
                costSubscription = loadCostIfNeeded(state)
                lastOrderState = state
            }, ErrorLogConsumer)
            .let { addDisposable(it) }
    }


    /**
     * The dialog path skips proceedWithOrder, so here no cost is saved and nothing is submitted.
     */
    fun onNextClicked() {
        if (canSkipDetails()) {
            view.showSameFromToDialog()
        } else {
            proceedWithOrder()
        }
    }

    private fun proceedWithOrder() {
        saveDeliveryCost(orderParams.rating)

        // The warning appears only when a saved payment type exists and differs from the current
        // type. If no type is saved, or the two match, the order is submitted.
        if (orderState.savedPaymentType != null
            && orderState.savedPaymentType != orderState.paymentType
        ) {
            view.showPaymentTypeWarning(
                orderState.savedPaymentType!!,
                orderState.tariff?.corpCardPaymentAvailable ?: false
            )
        } else {
            submitOrder()
        }
    }

    private fun submitOrder() {
        saveDeliveryTime(orderParams.rating)
        view.showLoading()

        // On success, the returned id is passed to the details with code 220, followed by a
        // refresh, the change callback and the trip name and date. On failure, the server
        // exception's code is passed, or 400 for any other error.
        deliveryDetailsInteractor.loadTitle()
            .ioToMain()
            .subscribe({ orderId ->
                view.hideLoading()
                updateDeliveryDetails(true, orderId, 220, orderParams)
                deliveryDetailsInteractor.refresh()
                appRatingInteractor.onChanged()
                rateApp()

                deliveryDetailsInteractor.setTripName(orderId, orderParams.rating)
                deliveryDetailsInteractor.setTripDate(orderId, DateTime.now())
            }, { e ->
                view.hideLoading()
                handleError(e)
                updateDeliveryDetails(false, null, (e as? BaseServerException)?.code ?: 400, orderParams)
            })
            .run { addDisposable(this) }
    }

    private fun canSkipDetails(): Boolean {
        val addressFrom = orderState.addressFrom
        val addressTo = orderState.addressTo.firstOrNull()

        // True only when exactly one destination has the same non-zero point id as the pickup,
        // and, for a STREET pickup, the same house. Example: ids 5 and 5 at a non-street pickup
        // give true; ids 0 and 0 give false.
        return addressFrom != null
                && addressTo != null
                && orderState.addressTo.size <= 1
                && !((addressFrom.point.id == addressTo.point.id && addressFrom.point.id == 0)
                || addressFrom.point.id != addressTo.point.id)
                && (addressFrom.point.metatype != AddressType.STREET || addressFrom.point.house == addressTo.point.house)
    }

    private fun loadCostIfNeeded(state: CreateOrderState): Disposable? {
        // For a taximeter tariff, no request is made and null is returned.
        return if (state.tariff?.taximeter == true) {
            null
        } else {
            subscribeToCost(state)
        }
    }

    private fun subscribeToCost(state: CreateOrderState): Disposable {
        costSubscription?.dispose()
        return getCostInteractor.watchRoutes(state)
            .ioToMain()
            .subscribe({ price ->
                val discount = price.discount
                // A positive discount replaces the amount. Discount 150 with amount 200 stores
                // 150; a null or zero discount stores 200.
                orderParams.rating = if ((discount ?: 0) > 0) discount else price.amount
                val addresses = deliveryDetailsInteractor.getAddresses(true)
                val address = addresses?.firstOrNull()
                deliveryDetailsInteractor.saveAddress(address, orderParams)
                view.setCostReceivedStatus(
                    cost = price.amount,
                    currency = deliveryDetailsInteractor.getCurrentTrip(),
                    time = state.preOrderTime,
                    isCostVisible = (state.isOrderByTime) || state.fastenCreateOrderState?.isTaximeter == true,
                    discount = discount
                )
                val fastenCreateOrderState = state.fastenCreateOrderState
                if (fastenCreateOrderState != null) {
                    // Only when a fasten state exists does userId take its routeEtaSeconds;
                    // otherwise the earlier id stays.
                    setOrderId(fastenCreateOrderState.routeEtaSeconds)
                }
            }, { e ->
                with(orderParams) { rating = null }
                handleError(e)
                view.setCostReceivedStatus(null, deliveryDetailsInteractor.getCurrentTrip(), state.preOrderTime)
            })
            .let { addDisposable(it) }
    }

    fun onConfirmClicked() {
        deliveryDetailsInteractor.showError()
    }

    fun resetDelivery() {
        deliveryDetailsInteractor.hideProgress()
    }

    fun disposeAll() {
        // Only the state stream is stopped; a running cost request is left to detachView.
        stateSubscription?.dispose()
    }

    fun closeDialog() {
        deliveryDetailsInteractor.hideDialog()
    }

    private fun rateApp() = deliveryDetailsInteractor.showProgress()

    private fun saveDeliveryCost(cost: Int?) = deliveryDetailsInteractor.showTripDialog(
        cost, orderId, orderParams
    )

    private fun saveDeliveryTime(time: Int?) = deliveryDetailsInteractor.deleteTrip(
        time, orderId, orderParams
    )

    private fun updateDeliveryDetails(isSuccess: Boolean, orderId: String?, code: Int, params: OrderFilter) =
        deliveryDetailsInteractor.showEditDialog(isSuccess, orderId, code, params)

    /**
     * Serves as the state stream's error handler, so those errors are logged at debug level and
     * never reach the view.
     */
    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            t.logError()
        }

        private fun Throwable.logError() {
            Timber.d(this)
        }
    }
}
