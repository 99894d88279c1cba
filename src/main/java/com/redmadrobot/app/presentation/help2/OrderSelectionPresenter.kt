/*
 * Lets the user pick a support topic while the last order is loaded and stored. On first view
 * attach it shows a fixed item list, subscribes to the selected order, then loads the order
 * history. isExtendedConfiguration is checked in both onFirstViewAttach and openSelectedItem, so
 * the list shown and the root group opened come from the same source, SupportTopics or
 * SupportItemsFactory. Adapter callbacks and navigation methods wrap items in screen objects for
 * the router.
 */
package com.redmadrobot.app.presentation.help2

import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.internal.di.configuration.flavor.isExtendedConfiguration
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.help.adapter.SupportOrdersItemListener
import com.redmadrobot.app.presentation.help.adapter.SupportOrdersPresenterImpl
import com.redmadrobot.app.presentation.feedback.OrderHistoryView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.support.SupportItem
import com.redmadrobot.app.support.SupportItemsFactory
import com.redmadrobot.app.support.SupportTopics
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.help.HelpOrderHistory
import com.redmadrobot.domain.navigation.NavigationRouter

class OrderSelectionPresenter(
    val interactor: HelpOrderHistory,
    private val router: NavigationRouter,
    private val daggerConfiguration: ConfigurationType
) : BasePresenter<OrderHistoryView>(), SupportOrdersPresenterImpl, SupportOrdersItemListener {

    /**
     * Both sources are created for each presenter instance, but only the one chosen by
     * configuration is read.
     */
    private val orderStorage = SupportItemsFactory()
    private val orderCache = SupportTopics()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (daggerConfiguration.isExtendedConfiguration()) {
            view.showItems(orderCache.topics)
        } else {
            view.showItems(orderStorage.items)
        }

        addDisposable(interactor.observeSelectedOrder()
            .subscribe { view.showState(it) })

        loadLastOrder()
    }

    /**
     * Public, so it can be called again after the error path shows the retry control.
     */
    fun loadLastOrder() {
        view.showLoadingIndicator()
        addDisposable(
            interactor.orderHistory.ioToMain().subscribe({
                view.hideLoadingIndicator()
                // Takes the final entry of the orders list; an empty list leads to
                // setLoading(false) with nothing stored.
                val lastOrder = it.orders.lastOrNull()

                if (lastOrder != null) {
                    // true is passed only when an order was found, just before it is handed to
                    // storeOrder.
                    view.setLoading(true)
                    interactor.storeOrder(lastOrder)
                } else {
                    view.setLoading(false)
                }
            }, {
                // The loading indicator is hidden on both outcomes before anything else runs.
                view.hideLoadingIndicator()
                view.showRetry()
                handleError(it)
            })
        )
    }

    fun openSelectedItem() {
        if (daggerConfiguration.isExtendedConfiguration()) {
            router.e(Screens.InfoScreens.InfoAddressScreen(orderCache.rootTopic))
        } else {
            router.e(Screens.InfoScreens.InfoAddressScreen(orderStorage.complaintGroup))
        }
    }

    override fun openTicketItem(item: SupportItem.SupportIssue) =
        router.e(Screens.InfoScreens.InfoTermsScreen(item))

    override fun openOrderItem(item: SupportItem.SupportGroup) =
        router.e(Screens.InfoScreens.InfoAddressScreen(item))

    fun openHelp() = router.e(Screens.InfoScreens.InfoHelpScreen())

    fun onBack() = router.c()
}
