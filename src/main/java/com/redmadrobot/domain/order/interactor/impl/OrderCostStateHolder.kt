/*
 * Keeps the latest saved order in a BehaviorSubject, so each new subscriber first receives the
 * last order passed to saveOrder and then every later one. refreshOrder asks the search repository
 * for a refined order but does not store the result.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.orderhistory.OrderSource
import com.redmadrobot.domain.repository.search.SearchRepository
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class OrderCostStateHolder(
    private val costRepository: SearchRepository
) : OrderSource {
    private val orderSubject = BehaviorSubject.create<Order>()

    override fun observeOrderStream(): BehaviorSubject<Order> {
        return orderSubject
    }

    override fun saveOrder(order: Order) {
        orderSubject.onNext(order)
    }

    override fun refreshOrder(order: Order): Single<Order> {
        return costRepository.refineSearch(order, true)
    }
}
