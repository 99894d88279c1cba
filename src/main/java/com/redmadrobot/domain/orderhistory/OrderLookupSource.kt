/*
 * Declares a lookup of an optional note for an order and a completable clearing of the cache.
 */
package com.redmadrobot.domain.orderhistory

import com.redmadrobot.b.e.order.Order
import io.reactivex.Completable
import io.reactivex.Maybe

interface OrderLookupSource {

    fun getOrderNote(order: Order): Maybe<String>
    fun clearCache(): Completable
}
