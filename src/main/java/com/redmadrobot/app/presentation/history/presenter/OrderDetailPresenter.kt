/*
 * Shows one order and keeps it current while the screen is open. showOrder must be called first,
 * because it sets the lateinit order that every other method reads. It then subscribes to the
 * favourite and review streams, and each event reloads the order by its id and renders it again.
 * cancelOrder cancels through historyDetailInteractor and then publishes the id through
 * historyDeleteInteractor, so that observers of that flow learn of the delete. Like and dislike
 * open payment start in the same way as HistoryPresenter, but report the choice through
 * sendAnalyticsEvent.
 */
package com.redmadrobot.app.presentation.history.presenter

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.order.dialog.OrderDetailsView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.flow.BlockingRedirect
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.favorites2.OrderStatusObserver
import com.redmadrobot.domain.orders.OrderFlow
import com.redmadrobot.domain.orders.OrderInteractor
import com.redmadrobot.domain.review.OrderReviewAnalytics
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.model.point.FullInfoPoint
import f.a.a.f_2

class OrderDetailPresenter(
    private val historyDetailInteractor: OrderInteractor,
    private val historyDeleteInteractor: OrderFlow,
    private val favouriteUpdateInteractor: OrderStatusObserver,
    private val reviewOrderInteractor: OrderReviewAnalytics,
    daggerConfiguration: ConfigurationType,
    private val router: f_2,
    private val checkCityBlockedUseCase: BlockingRedirect
) : BasePresenter<OrderDetailsView>() {

    /**
     * Fixed once at construction and passed to every showContent call, so the first render and later
     * reloads use the same mode.
     */
    val isFastenOrder: Boolean = daggerConfiguration.configurationType == "fasten"

    /**
     * Assigned only in showOrder and loadOrder; reading it before showOrder throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var order: Order

    fun showOrder(order: Order) {
        this.order = order
        // The subscriptions start here and not in init, because their handlers call loadOrder,
        // which needs order to be set.
        observeFavouriteUpdates()
        observeReviewOrder()
        view.showContent(order, isFastenOrder)
    }

    fun onPointSelected(point: FullInfoPoint) {
        router.e(
            Screens.ConfirmScreens.ConfirmInfoScreen(point)
        )
    }

    fun disposeAll() {
        // If the city is blocked, the repeat dialog is not shown.
        if (checkCityBlockedUseCase.redirectIfBlocked())
            return
        view.showRepeatDialog(order)
    }

    fun onPrimaryAction() {
        // This only asks the user for confirmation; the cancel request itself is made in
        // cancelOrder.
        view.showDeleteConfirmDialog(order)
    }

    fun openChat() {
        router.e(Screens.DataScreen(order.orderId))
    }

    fun onLikeOrder(order: Order) {
        router.e(Screens.PaymentScreens.PaymentStartScreen(order.stripOrderDetails(keepDetails = true)))
        historyDeleteInteractor.sendAnalyticsEvent(true)
    }

    fun onDislikeOrder(order: Order) {
        router.e(Screens.PaymentScreens.PaymentStartScreen(order.stripOrderDetails(keepDetails = false)))
        historyDeleteInteractor.sendAnalyticsEvent(false)
    }

    fun cancelOrder() {
        view.showProgress()
        historyDetailInteractor.cancelOrder(order.orderId).ioToMain()
            .subscribe({
                view.hideProgress()
                // On success the id is published before the view is told, and progress is hidden
                // on both success and error.
                historyDeleteInteractor.publishOrderId(order.orderId)
                view.onOrderDeleted()
            }, {
                view.hideProgress()
                handleError(it)
            })
    }

    private fun loadOrder() {
        view.showProgress()
        ioToMain(historyDetailInteractor.loadOrder(order.orderId))
            .subscribe({
                view.hideProgress()
                // The stored order is replaced, so later cancel, chat and repeat actions use the
                // reloaded data.
                order = it
                view.showContent(order, isFastenOrder)
            }, {
                view.hideProgress()
                handleError(it)
            })
    }

    private fun observeReviewOrder() = addDisposable(
        ioToMain(reviewOrderInteractor.observeReviews())
            .subscribe {
                // The review payload is ignored here; the order is reloaded by id instead.
                loadOrder()
                view.showMessageOnReviewSuccess()
            }
    )

    private fun observeFavouriteUpdates() = addDisposable(
        ioToMain(favouriteUpdateInteractor.observeChanges())
            .subscribe { loadOrder() }
    )

    // Kept details or hourly orders pass unchanged; otherwise the points are reversed for the return trip.
    private fun Order.stripOrderDetails(keepDetails: Boolean): Order {
        // For example, an hourly order keeps its points A, B even with keepDetails = false.
        return if (keepDetails || isHourlyOrder) {
            this
        } else {
            this.copy(
                points = points.reversed()
            )
        }
    }
}
