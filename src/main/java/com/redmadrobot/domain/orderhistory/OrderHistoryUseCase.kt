/*
 * Loads the order history as one list. The fetched list is flattened into single orders, inactive
 * ones are dropped and the rest are sorted by creation date. Each order is then resolved in turn:
 * an order waiting for a rating is swapped for the catalog repository's result, and every order
 * gets its isRecirculator flag from the route repository. Subclasses supply only observeOrders.
 */
package com.redmadrobot.domain.orderhistory

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.route.RouteRepository
import timber.log.Timber
import io.reactivex.Observable
import io.reactivex.Single

abstract class OrderHistoryUseCase(
    private val orderStatusRepository: RouteRepository,
    private val historyRepository: CatalogRepository
) {
    abstract fun observeOrders(): Observable<List<Order>>

    fun loadOrderHistory(): Single<List<Order>> {
        // sorted buffers every order before it emits, and concatMapSingle handles one order at a
        // time, so the final list keeps the sorted order.
        return orderStatusRepository.fetchOrders()
            .flatMapObservable(OrderHistoryFlattener::toObservable)
            .filter(OrderHistoryFilter::isAvailable)
            .sorted(::compareByDate).concatMapSingle { order ->
                if (order.status == OrderStatus.WAIT_FOR_RATING) {
                    // Errors here are not caught, so one failing lookup fails the whole Single.
                    historyRepository.getCatalogItem(order.orderId)
                } else {
                    Single.just(order)
                }
            }
            .concatMapSingle { order ->
                return@concatMapSingle orderStatusRepository.hasCirculator(order)
                    .map { isRecirculator -> order.copy(isRecirculator = isRecirculator) }
                    .onErrorResumeNext { throwable ->
                        Timber.d(throwable)
                        // A failed recirculator check is only logged, and the order stays in the
                        // list with its current flag.
                        return@onErrorResumeNext Single.just(order)
                    }
            }
            .toList()
    }

    // Newest first; orders without a date go last.
    private fun compareByDate(i1: Order, i2: Order): Int {
        if (i1.createdDate != null) {
            if (i2.createdDate != null) {
                // The arguments are swapped to get descending order: with i1 dated day 10 and i2
                // dated day 20 the result is positive, so i2 sorts first.
                return i2.createdDate!!.compareTo(i1.createdDate!!)
            }
            return -1
        }
        return if (i2.createdDate == null) 0 else 1
    }

    object OrderHistoryFilter {
        fun isAvailable(order: Order) = order.isActive
    }

    object OrderHistoryFlattener {
        fun toObservable(orders: List<Order>): Observable<Order>
                = Observable.fromIterable(orders)
    }
}
