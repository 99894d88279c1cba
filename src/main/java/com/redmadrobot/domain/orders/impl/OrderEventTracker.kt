/*
 * Sends order analytics events keyed by the current order id from MapController, and loads an
 * order by id from the catalog repository.
 */
package com.redmadrobot.domain.orders.impl

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import io.reactivex.Single

class OrderEventTracker(
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker,
    private val historyRepository: CatalogRepository
) {

    fun trackOrderStarted(finish: Boolean) {
        // Reads currentOrder at call time, so the id belongs to whichever order MapController
        // holds when this runs.
        analyticsEventSender.trackHistoryScreen(cityHolder.currentOrder.orderId, finish)
    }

    fun trackOrderFinished(finish: Boolean) {
        // Sends the same event as OrderFlowImpl.sendAnalyticsEvent: trackReorder with the current
        // order id.
        analyticsEventSender.trackReorder(cityHolder.currentOrder.orderId, finish)
    }

    fun loadOrder(id: String): Single<Order> {
        return historyRepository.getCatalogItem(id)
    }

}
