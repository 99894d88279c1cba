/*
 * Backs HelpOrderSource by routing each call to one collaborator. Currency comes from the
 * MapController's current order, order and history lookups go to CatalogRepository, and storing
 * goes to HelpOrderStore. Nothing is cached here, so each lookup calls the repository again.
 */
package com.redmadrobot.domain.help.impl

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.help.HelpOrderSource
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.geo.Currency2
import com.redmadrobot.model.history.HistoryOrder
import io.reactivex.Single

class HelpOrderSourceImpl(
    private val helpOrderStore: HelpOrderStore,
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker,
    private val historyRepository: CatalogRepository
) : HelpOrderSource {

    /**
     * Read on each call, so it follows whichever order is current at that moment.
     */
    override fun getUserSession(): Currency2 = cityHolder.currentOrder.currency

    override fun getHelpOrderDetails(id: String): Single<Order> = historyRepository.getCatalogItem(id)

    /**
     * Emits the order into the store's subject, so observers of that store see it.
     */
    override fun storeOrder(order: HistoryOrder) = helpOrderStore.saveOrder(order)

    override fun getHistoryOrder(id: String): Single<HistoryOrder> {
        return historyRepository.loadCatalogItemDetails(id)
    }
}
