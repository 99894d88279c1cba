/*
 * Presents one order's status to an OrderDetailsView and forwards the user's actions on that order
 * to domain services. At construction it subscribes to the order stream, and each order that
 * arrives is stored and rendered. When the view first attaches, it also listens for destination
 * changes. Each change is sent as a point change followed by a refresh, and a failed change is
 * kept so it can be retried. Every action reads the shared lateinit order, so none may run before
 * the first order has arrived.
 */
package com.redmadrobot.app.presentation.order_status.actions

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.internal.configuration.isFasten
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.order_status.view.OrderDetailsView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.interactor.activeorder.router.OrderRouter
import com.redmadrobot.domain.order.OrderDestinationChange
import com.redmadrobot.domain.order.interactor.impl.OrderDestinationChangeRelay
import com.redmadrobot.domain.orderhistory.OrderActionService
import com.redmadrobot.domain.orderhistory.OrderLookupSource
import com.redmadrobot.domain.orderhistory.OrderSource
import com.redmadrobot.domain.share.ShareOrderInteractor
import com.redmadrobot.model.point.FullInfoPoint
import f.a.a.f_2
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Function
import ru.rutaxi.vezet.R

class OrderStatusPresenter(
    private val orderDetailInteractor: OrderActionService,
    private val orderDetailUpdateInteractor: OrderSource,
    private val callDriverInteractor: OrderLookupSource,
    private val daggerConfiguration: ConfigurationType,
    private val router: f_2,
    private val orderStatusRouter: OrderRouter,
    private val orderDestinationChangeRelay: OrderDestinationChangeRelay,
    private val shareOrderUseCase: ShareOrderInteractor
) : BasePresenter<OrderDetailsView>() {

    /**
     * Written only by the stream subscription and by a successful destination change. Reading it
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var order: Order
    /**
     * Holds the most recent destination change that failed and is cleared when a change succeeds,
     * so a retry sends exactly that change.
     */
    private var pendingDestinationChange: OrderDestinationChange? = null
    /**
     * Flips to true after the first successful refresh. After that, emitted orders are shown
     * without being refreshed again.
     */
    private var orderLoaded = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLoading()
        // Changes are delivered on the main thread, where the order field is also written. An
        // error is only logged, and it ends this subscription.
        orderDestinationChangeRelay.observeDestinationChanges()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::changeDestination) { Timber.e(it) }
            .addTo()
    }

    private fun changeDestination(destinationChange: OrderDestinationChange) {
        // Loading is hidden on dispose, success or error, so the spinner clears however the
        // request ends.
        orderDetailInteractor.changePoint(order, destinationChange.point)
            .flatMap(orderDetailUpdateInteractor::refreshOrder)
            .ioToMain()
            .doOnSubscribe { viewState.showLoading() }
            .doOnDispose { viewState.hideLoading() }
            .doOnSuccess { viewState.hideLoading() }
            .doOnError { viewState.hideLoading() }
            .subscribe({
                pendingDestinationChange = null
                this@OrderStatusPresenter.order = it
                showOrderStatus()
                viewState.showDestinationChangedMessage()
            }, {
                // Any failure of either the point change or the refresh leads here.
                showDestinationChangeConfirmation(destinationChange)
            })
            .addTo()
    }

    private fun showDestinationChangeConfirmation(point: OrderDestinationChange) {
        pendingDestinationChange = point
        viewState.showDestinationChangeError()
    }

    fun getCompositeDisposable() {
        // Two independent requests start together. The note result goes to makeCall, while
        // clearCache success only resets the call state, and their completion order is not fixed.
        callDriverInteractor.getOrderNote(order)
            .ioToMain()
            .subscribe({
                viewState.resetCallState()
                viewState.makeCall(it)
            }, {
                viewState.showError(R.string.order_status_driver_call_error)
                viewState.resetCallState()
            })
            .addTo()
        callDriverInteractor.clearCache()
            .ioToMain()
            .subscribe({
                viewState.resetCallState()
            }, {
                handleError(it)
            })
            .addTo()
    }

    fun disposeAll() {
        // Nothing happens when either the tariff or the operator phone is null.
        order.tariff?.operatorPhone?.let {
            viewState.makeCall(it)
        }
    }

    fun openDriverChat() {
        // The dialog and the cancelOrder call both depend on an operator phone being present.
        order.tariff?.operatorPhone?.let {
            viewState.showChangeRouteDialog(it)
            orderDetailInteractor.cancelOrder(order)
        }
    }

    fun cancelOrder() {
        orderDetailInteractor.confirmOrder(order)
    }

    fun finishOrder() {
        orderDetailInteractor.archiveOrder(order)
    }

    fun openConfirmInfo(address: FullInfoPoint) {
        router.e(Screens.ConfirmScreens.ConfirmInfoScreen(address))
    }

    private fun showOrderStatus() {
        viewState.hideLoading()
        // When isFasten is true, the view gets the plain content. Any other configuration gets
        // showFastenContent with the computed editable flag.
        if (daggerConfiguration.isFasten()) {
            viewState.showContent(order)
        } else {
            // Editable only for a single-stop, non-hourly order whose status is in clientInCarStatuses
            val editable = order.stopsAfterPickup?.size == 1 &&
                !order.isHourlyOrder &&
                clientInCarStatuses.contains(order.status)
            viewState.showFastenContent(order, editable)
        }
    }

    private fun subscribeOrderUpdates() {
        orderDetailUpdateInteractor.observeOrderStream()
            .flatMapSingle { order ->
                if (!orderLoaded) {
                    // A failed refresh falls back to the emitted order and leaves orderLoaded
                    // false. For example, if the first refresh fails, the raw order is shown and
                    // the next emission refreshes again.
                    orderDetailUpdateInteractor.refreshOrder(order)
                        .doOnSuccess { orderLoaded = true }
                        .onErrorResumeNext(Function<Throwable, Single<Order>> { Single.just(order) })
                } else {
                    Single.just(order)
                }
            }
            .ioToMain()
            .subscribe({
                order = it
                showOrderStatus()
            }, {
                handleError(it)
            })
            .addTo()
    }

    fun onPointReached(point: FullInfoPoint) {
        // A prepaid order warns that the price may change before the points screen opens.
        if (order.fastenOrderState.isPrepaid) {
            viewState.showPriceChangeConfirmDialog()
        } else {
            openPointsScreen()
        }
    }

    fun onPointsScreenRequested() {
        openPointsScreen()
    }

    /**
     * Navigates to the index of the last stop, so three stops gives step 2. A null list does
     * nothing, and an empty list passes -1.
     */
    private fun openPointsScreen() {
        order.stopsAfterPickup?.let {
            orderStatusRouter.navigateToStep(it.lastIndex)
        }
    }

    fun applyPendingDestinationChange() {
        pendingDestinationChange?.let { changeDestination(it) }
    }

    /**
     * Shares the order passed in as a parameter, not the stored field. doOnEvent hides loading
     * after either success or error.
     */
    fun shareOrder(order: Order) {
        shareOrderUseCase.shareOrder(order)
            .ioToMain()
            .doOnSubscribe { viewState.showLoading() }
            .doOnError { Timber.e(it, "Share order error") }
            .doOnEvent { _, _ -> viewState.hideLoading() }
            .subscribe({
                viewState.shareText(it)
            }, {
                viewState.showError(R.string.share_order_error)
            })
            .addTo()
    }

    companion object {
        /**
         * Consulted only by showOrderStatus when it decides whether the order is editable.
         */
        private val clientInCarStatuses = listOf(
            OrderStatus.STATUS_CLIENT_IN_CAR
        )
    }

    init {
        // Placed after all property initializers, so order state exists before the first emission.
        // Updates start at construction, before any view attaches.
        subscribeOrderUpdates()
    }
}
