/*
 * Reloads the order history every ten seconds and emits each loaded list.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.orderhistory.OrderHistoryUseCase
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.route.RouteRepository
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class OrdersPollingInteractor(
    orderStatusRepository: RouteRepository,
    historyRepository: CatalogRepository
) : OrderHistoryUseCase(orderStatusRepository, historyRepository) {

    override fun observeOrders(): Observable<List<Order>> {
        // The first tick comes only after a full ten seconds. Loads are not serialized, so a slow
        // load can overlap the next one, and an error from any load ends the stream.
        return Observable.interval(REQUEST_INTERVAL_MS, TimeUnit.MILLISECONDS).flatMapSingle {
            loadOrderHistory()
        }
    }

    companion object {
        private const val REQUEST_INTERVAL_MS = 10_000L
    }
}
