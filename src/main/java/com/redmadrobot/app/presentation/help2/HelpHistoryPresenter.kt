/*
 * Loads order history for OrderDetailsView on top of PagedListPresenter. loadOrder fetches one
 * order by id and hands it to getOrders, which stores it and returns to InfoListScreen.
 * isBeforeLoaded fetches details for a dialog. Both requests run on IO, deliver on main, send
 * errors to handleError and are registered with addDisposable.
 */
package com.redmadrobot.app.presentation.help2

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.feedback.OrderDetailsView
import com.redmadrobot.app.presentation.paging.PagedListPresenter
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.help.HelpOrderSource
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.model.history.HistoryOrder
import javax.inject.Inject

class HelpHistoryPresenter @Inject constructor(
    private val helpHistoryInteractor: HelpOrderSource,
    daggerConfiguration: ConfigurationType,
    private val router: NavigationRouter
) : PagedListPresenter<OrderDetailsView>(daggerConfiguration) {

    fun getCompositeDisposable() {
        // Only ends the current navigation flow; no disposables are touched.
        router.finishFlow()
    }

    fun loadOrder(id : String) {
        val subscription = helpHistoryInteractor.getHistoryOrder(id)
            .ioToMain()
            .subscribe ({ historyOrder ->
                getOrders(historyOrder)
            }, { throwable ->
                handleError(throwable)
            })
        addDisposable(subscription)
    }

    fun getOrders(order: HistoryOrder) {
        // Storing comes first, so the interactor already holds the order when backTo runs.
        helpHistoryInteractor.storeOrder(order)
        router.backTo(Screens.InfoScreens.InfoListScreen())
    }

    /**
     * Fetches details for order.id and passes them to the view with the current user session.
     */
    fun isBeforeLoaded(order : HistoryOrder) {
        // getUserSession is read when the response arrives on the main thread, not when the
        // request starts.
        val subscription = helpHistoryInteractor
            .getHelpOrderDetails(order.id)
            .ioToMain()
            .subscribe ({ orderInfo ->
                view.showOrderDetailDialog(orderInfo, helpHistoryInteractor.getUserSession())
            }, { throwable ->
                handleError(throwable)
            })
        addDisposable(subscription)
    }
}
