/*
 * Serves the help screen by combining CatalogRepository lookups, a HelpOrderStore for the selected
 * order, the MapController's current order for ids and currency, and AnalyticsTracker events
 * tagged with SupportScreen.HELP_SCREEN. Saved orders flow into the store's subject and come back
 * out through observeSelectedOrder, while selectOrder only records an id in the store. onDestroy
 * hands off to the Action2 the interactor was built with.
 */
package com.redmadrobot.domain.help.impl

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.SupportScreen
import com.redmadrobot.domain.help.HelpOrdersInteractor
import com.redmadrobot.domain.presentation.callback.Action2
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.geo.Currency2
import com.redmadrobot.model.history.HistoryOrder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class HelpOrdersInteractorImpl(
    private val historyRepository: CatalogRepository,
    private val helpOrderStore: HelpOrderStore,
    private val cityHolder: MapController,
    private val componentDestroyManager: Action2,
    private val analyticsEventSender: AnalyticsTracker
) : HelpOrdersInteractor {

    override fun getOrderHistory(): Single<List<HistoryOrder>> {
        // Requests the catalog page with arguments 1 and 1 and keeps only its orders list.
        return historyRepository.loadCatalogPage(1, 1).map { it.orders }
    }

    override fun trackHelpScreenShown() {
        analyticsEventSender.trackHelpAllTripsScreen(cityHolder.currentOrder.id, SupportScreen.HELP_SCREEN)
    }

    override fun saveOrder(order: HistoryOrder) = helpOrderStore.saveOrder(order)

    override fun getUserSession(): Currency2 = cityHolder.currentOrder.currency

    /**
     * A null fastenRegionId becomes an empty string, so callers always get a non-null String.
     */
    override fun getSessionId(): String = cityHolder.currentOrder.fastenRegionId ?: ""

    override fun trackOrderEvent(orderId: String?, withOrder: Boolean, index: Int?) =
            analyticsEventSender.trackHelpScreen(cityHolder.currentOrder.id, orderId, withOrder, index)

    override fun getHelpOrderDetails(id: String): Single<Order> = historyRepository.getCatalogItem(id)

    override fun observeSelectedOrder(): Observable<HistoryOrder> = selectedOrderSubject

    /**
     * This only records the id and does not emit on the subject, so observeSelectedOrder sees no
     * change until saveOrder is called.
     */
    override fun selectOrder(orderId: String) {
        helpOrderStore.selectedOrderId = orderId
    }

    override fun trackOrderOpened(orderId: String) {
        analyticsEventSender.trackTripProblemDetails(
            cityHolder.currentOrder.id,
            orderId,
            SupportScreen.HELP_SCREEN
        )
    }

    override fun onDestroy() {
        componentDestroyManager.execute()
    }

    /**
     * Read through to the store on each access, so every interactor built on the same store shares
     * one subject.
     */
    val selectedOrderSubject:
    BehaviorSubject<HistoryOrder>
        get() = helpOrderStore.orderSubject
}
