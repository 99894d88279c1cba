/*
 * Declares a stream of orders, a one-shot refresh that returns the updated order, and saving an
 * order.
 */
package com.redmadrobot.domain.orderhistory

import com.redmadrobot.b.e.order.Order
import io.reactivex.Observable
import io.reactivex.Single

interface OrderSource {
    fun observeOrderStream(): Observable<Order>
    fun refreshOrder(order: Order): Single<Order>
    fun saveOrder(order: Order)
}
