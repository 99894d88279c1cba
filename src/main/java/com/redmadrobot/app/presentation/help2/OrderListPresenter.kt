/*
 * Presents support order groups. It subscribes to the selected order on first view attach and
 * forwards a chosen group's page id, items and comment flag to the view. Item clicks from the list
 * adapter arrive through openTicketItem and openOrderItem, which wrap the item in a screen object
 * for the router.
 */
package com.redmadrobot.app.presentation.help2

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.help.adapter.SupportOrdersItemListener
import com.redmadrobot.app.presentation.help.adapter.SupportOrdersPresenterImpl
import com.redmadrobot.app.presentation.feedback.OrderListView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.app.support.SupportItem
import com.redmadrobot.domain.help.HelpOrderHistory
import com.redmadrobot.domain.navigation.NavigationRouter

class OrderListPresenter(
    private val interactor: HelpOrderHistory,
    private val router: NavigationRouter
) : BasePresenter<OrderListView>(), SupportOrdersPresenterImpl, SupportOrdersItemListener {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Subscribed once, on first attach, and kept through addDisposable.
        addDisposable(interactor.observeSelectedOrder()
            .subscribe { view.showState(it) })
    }

    fun selectOrderItem(orderItem: SupportItem.SupportGroup) {
        view.setPage(orderItem.stringId)
        view.showItems(orderItem.items)
        // The group's commentRequired flag is passed unchanged as the loading flag.
        view.setLoading(orderItem.commentRequired)
    }

    override fun openTicketItem(item: SupportItem.SupportIssue) =
        router.e(Screens.InfoScreens.InfoTermsScreen(item))

    override fun openOrderItem(item: SupportItem.SupportGroup) =
        router.e(Screens.InfoScreens.InfoAddressScreen(item))

    fun openHelp() = router.e(Screens.InfoScreens.InfoHelpScreen())

    fun onBack() = router.a()
}
