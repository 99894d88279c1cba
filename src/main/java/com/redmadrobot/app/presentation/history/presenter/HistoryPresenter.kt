/*
 * Presents a paged history of orders and keeps it in step with three domain streams. At
 * construction it subscribes to favourite changes, order deletes and review events, each wrapped
 * in ioToMain and registered with addDisposable. Favourite and delete events refresh the list
 * using the index remembered from the last point or order selection, and review events update the
 * view. User actions either load a full Order through historyInteractor and hand it to a view
 * dialog, or build a screen and pass it to router.e. Some of these actions first check
 * checkCityBlockedUseCase.
 */
package com.redmadrobot.app.presentation.history.presenter

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.paging.PagedListPresenter
import com.redmadrobot.app.presentation.order.dialog.OrderActionsView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.flow.BlockingRedirect
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.favorites2.OrderStatusObserver
import com.redmadrobot.domain.orders.OrderFlow
import com.redmadrobot.domain.orders.OrderNavigator
import com.redmadrobot.domain.orders.impl.OrderEventTracker
import com.redmadrobot.domain.review.OrderReviewAnalytics
import com.redmadrobot.domain.order.OrderOptions
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.model.point.FullInfoPoint
import f.a.a.f_2

class HistoryPresenter(
    private val historyInteractor: OrderEventTracker,
    private val historyListInteractor: OrderNavigator,
    private val historyDeleteInteractor: OrderFlow,
    private val favouriteUpdateInteractor: OrderStatusObserver,
    private val reviewOrderInteractor: OrderReviewAnalytics,
    daggerConfiguration: ConfigurationType,
    private val router: f_2,
    private val checkCityBlockedUseCase: BlockingRedirect
) : PagedListPresenter<OrderActionsView>(daggerConfiguration) {

    /**
     * Set by onPointSelected and passed to refresh on every favourite change; stays null until a
     * point is selected.
     */
    private var selectedPointIndex: Int? = null
    /**
     * Set by onOrderSelected and passed to refresh on every delete event; stays null until an
     * order is selected.
     */
    private var selectedOrderIndex: Int? = null

    /**
     * These subscriptions start as soon as the presenter is built, before any user action or
     * selection.
     */
    init {
        observeFavouriteChanges()
        observeHistoryDeletes()
        observeReviewUpdates()
    }

    /**
     * For example, a STATUS_ORDER_FINISHED order gives true, and any status outside the four
     * listed in isStatusFinal gives false.
     */
    fun isOrderFinished(order: HistoryOrder) = order.isStatusFinal()

    fun openOrderDetails(orderId: String) = router.e(Screens.DataScreen(orderId))

    fun loadOrderDetails(order: HistoryOrder) {
        // When redirectIfBlocked returns true, the method stops and no order is loaded;
        // openCityScreen uses the same guard.
        if (checkCityBlockedUseCase.redirectIfBlocked())
            return
        addDisposable(
            ioToMain(historyInteractor.loadOrder(order.id))
                .subscribe({
                    // The dialog receives the full Order loaded by id, not the HistoryOrder row
                    // that was passed in.
                    view.showRepeatDialog(it)
                }, {
                    handleError(it)
                })
        )
    }

    fun onLikeOrder(order: Order) {
        // With keepDetails = true the order passes unchanged, and tracking receives true.
        router.e(Screens.PaymentScreens.PaymentStartScreen(order.stripOrderDetails(keepDetails = true)))
        historyInteractor.trackOrderFinished(true)
    }

    fun onDislikeOrder(order: Order) {
        // For example, a non-hourly order with points A, B, C goes out as C, B, A, and tracking
        // receives false.
        router.e(Screens.PaymentScreens.PaymentStartScreen(order.stripOrderDetails(keepDetails = false)))
        historyInteractor.trackOrderFinished(false)
    }

    fun openCityScreen() {
        if (checkCityBlockedUseCase.redirectIfBlocked())
            return
        router.e(
            Screens.OrderScreens.OrderCityScreen(
                options = OrderOptions(
                    isRoundTrip = false,
                    isExpress = true
                )
            )
        )
    }

    fun onBackPressed() = historyListInteractor.goBack()

    fun onPointSelected(point: FullInfoPoint, index: Int) {
        selectedPointIndex = index
        // A new point is passed with enter and point copied from the selection and isFavorite
        // always false, whatever the original held.
        router.e(
            Screens.ConfirmScreens.ConfirmInfoScreen(
                data = FullInfoPoint(
                    enter = point.enter,
                    point = point.point,
                    isFavorite = false
                )
            )
        )
    }

    fun onOrderSelected(order: HistoryOrder, index: Int) {
        selectedOrderIndex = index
        addDisposable(
            ioToMain(historyInteractor.loadOrder(order.id))
                .subscribe({
                    // City info is read synchronously from historyListInteractor at the moment the
                    // loaded order arrives.
                    view.showOrderDetailDialog(it, historyListInteractor.getCityInfo())
                }, {
                    handleError(it)
                })
        )
    }

    override fun onEmptyStateChanged(isEmpty: Boolean) {
        super.onEmptyStateChanged(isEmpty)
        // The base handling runs first, then the same emptiness flag is passed to
        // trackOrderStarted.
        historyInteractor.trackOrderStarted(isEmpty)
    }

    private fun observeFavouriteChanges() = addDisposable(
        ioToMain(favouriteUpdateInteractor.observeChanges())
            .subscribe { refresh(selectedPointIndex) }
    )

    private fun observeHistoryDeletes() = addDisposable(
        ioToMain(historyDeleteInteractor.observeOrderIds())
            .subscribe {
                // Each delete refreshes the list and shows the deleted message.
                refresh(selectedOrderIndex)
                view.showMessageOnDeleteSuccess()
            }
    )

    private fun observeReviewUpdates() = addDisposable(
        ioToMain(reviewOrderInteractor.observeReviews())
            .subscribe {
                // The review event's payload goes to the view before the success message is shown.
                view.onReviewSuccess(it)
                view.showMessageOnReviewSuccess()
            }
    )

    /**
     * The status list is rebuilt on each call, and membership is checked by equality against its
     * four statuses.
     */
    private fun HistoryOrder.isStatusFinal() =
        status in listOf(
            OrderStatus.STATUS_CLIENT_REFUSED_WITHOUT_CAR,
            OrderStatus.STATUS_CLIENT_DO_NOT_GO,
            OrderStatus.STATUS_ORDER_FINISHED,
            OrderStatus.STATUS_NO_NAME
        )

    // Kept details or hourly orders pass unchanged; otherwise the points are reversed for the return trip.
    private fun Order.stripOrderDetails(keepDetails: Boolean): Order {
        return if (keepDetails || isHourlyOrder) {
            this
        } else {
            this.copy(
                points = points.reversed()
            )
        }
    }
}
