/*
 * Implements OrderInteractor by delegating directly to CatalogRepository: loading maps to
 * getCatalogItem and cancelling maps to deleteCatalogItem.
 */
package com.redmadrobot.domain.orders.impl

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.orders.OrderInteractor
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import io.reactivex.Completable
import io.reactivex.Single

class OrderInteractorImpl(
    private val historyRepository: CatalogRepository
) : OrderInteractor {

    override fun loadOrder(id: String): Single<Order> {
        return historyRepository.getCatalogItem(id)
    }

    override fun cancelOrder(id: String): Completable {
        // Cancelling is a catalog item deletion, and its outcome passes through the returned
        // Completable unchanged.
        return historyRepository.deleteCatalogItem(id)
    }

}
