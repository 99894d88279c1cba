/*
 * Supplies an order's driver phone, if present, and a delay Completable.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.orderhistory.OrderLookupSource
import io.reactivex.Completable
import io.reactivex.Maybe
import java.util.concurrent.TimeUnit

class OrderPhoneProvider : OrderLookupSource {

    override fun getOrderNote(order: Order): Maybe<String> {
        // With no tariff or no driver phone the Maybe completes without a value.
        return order.tariff?.driverPhone?.let { Maybe.just(it) } ?: Maybe.empty()
    }

    override fun clearCache(): Completable {
        // This is only a timer: it completes after six seconds and emits no value.
        return Completable.timer(ANIMATION_DELAY, TimeUnit.SECONDS)
    }

    companion object {
        private const val ANIMATION_DELAY = 6L
    }
}
