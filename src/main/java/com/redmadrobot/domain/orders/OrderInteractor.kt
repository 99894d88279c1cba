/*
 * Contract for loading an order by id as a Single and for cancelling one by id as a Completable.
 */
package com.redmadrobot.domain.orders

import com.redmadrobot.b.e.order.Order
import io.reactivex.Completable
import io.reactivex.Single

interface OrderInteractor {

    /**
     * Loads order information
     */
    fun loadOrder(id: String): Single<Order>

    /**
     * Cancels an order
     */
    fun cancelOrder(id: String): Completable

}
