/*
 * Drives an order help screen. On construction it subscribes to the selected order and loads the
 * order history, then selects, saves and tracks the last entry. Interactor streams run through
 * ioToMain, and each subscription is registered with addDisposable. retry repeats the history
 * load, and loadOrder fetches details for one chosen order and shows them with the user session.
 * The navigation methods pass screen objects to the router, and some also report events to the
 * interactor.
 */
package com.redmadrobot.app.presentation.help2

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.feedback.OrderTrackingView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.exception.BaseServerException
import com.redmadrobot.domain.help.HelpOrdersInteractor
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.b.e.order.Order
import f.a.a.Router

class OrderHelpPresenter(
    private val helpInteractor: HelpOrdersInteractor,
    private val daggerConfiguration: ConfigurationType,
    private val router: Router
) : BasePresenter<OrderTrackingView>() {

    /**
     * The selected-order subscription is made before the history load starts, and both happen
     * inside the constructor.
     */
    init {
        observeCurrentOrder()
        loadLastOrder()
    }

    fun openBasicInfo() {
        val screen = Screens.InfoScreens.InfoAliasScreen()
        router.e(screen)
    }

    fun retry() {
        loadLastOrder()
    }

    fun finish() {
        router.e(Screens.InfoScreens.InfoHelpScreen())
        helpInteractor.trackHelpScreenShown()
    }

    fun openTicket() {
        val screen = Screens.InfoScreens.InfoListScreen()
        router.e(screen)
    }

    fun onBack() {
        router.c()
        helpInteractor.onDestroy()
    }

    fun onFastenOrder() {
        // Compares against the literal "fasten", so any other configuration type leaves the retry
        // control as it is.
        if (daggerConfiguration.configurationType == "fasten") view.hideRetry()
    }

    /**
     * Shows the session id as title when it is not blank.
     */
    fun showHint() {
        val message = helpInteractor.getSessionId()
        // isBlank is true for an empty or whitespace-only id, so such an id is never shown.
        if (message.isBlank().not()) {
            view.showTitle(message)
        }
    }

    fun loadOrder(order: HistoryOrder) {
        addDisposable(helpInteractor.getHelpOrderDetails(order.id).ioToMain().subscribe({ res: Order ->
            view.showOrder(
                res,
                helpInteractor.getUserSession()
            )
            helpInteractor.trackOrderOpened(order.id)
        }) { err: Throwable -> handleError(err) })
    }

    private fun loadLastOrder() {
        view.onConfirmGeoposition()
        addDisposable(helpInteractor.getOrderHistory().ioToMain().subscribe({ resp: List<HistoryOrder> ->
            view.showLoading()
            // lastOrNull takes the final element as returned, or null for an empty list; for
            // orders with ids [7, 9], order 9 is selected.
            val lastOrder = resp.lastOrNull()

            if (lastOrder != null) {
                helpInteractor.selectOrder(lastOrder.id)
                helpInteractor.saveOrder(lastOrder)
                helpInteractor.trackOrderEvent(lastOrder.id, true, null)
            } else {
                view.hideLoading()
            }
            // An empty list reaches both the else branch above and this tracking call with a null
            // id.
            if (resp.isEmpty()) {
                helpInteractor.trackOrderEvent(null, true, null)
            }
        }) { err: Throwable ->
            view.showLoading()
            view.showRetry()
            // Only a BaseServerException supplies a code; any other Throwable is tracked with a
            // null code.
            helpInteractor.trackOrderEvent(null, false, (err as? BaseServerException)?.code)
        })
    }

    private fun observeCurrentOrder() {
        addDisposable(helpInteractor.observeSelectedOrder()
            .ioToMain()
            .subscribe { view.showState(it) })
    }
}
