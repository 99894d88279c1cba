/*
 * Exposes the order state store's state stream as an event source. Consecutive emissions are
 * dropped only when they are the same object, so any new state instance reaches subscribers even
 * if it holds equal data.
 */
package com.redmadrobot.domain.createorder.addresssearch.impl

import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.order.OrderData
import io.reactivex.Observable
import io.reactivex.functions.BiPredicate

class OrderStateSource(private val stateStore: CreateOrderInteractor) : EventSource {

    /**
     * Each read of this property builds a new chain on the store's subject, and every subscriber
     * gets its own filtering. A copied state that equals the previous one still passes, because
     * the predicate compares references.
     */
    val distinctState: Observable<CreateOrderState>
        get() = stateStore.stateSubject
            .distinctUntilChanged(StateIdentityPredicate.instance)

    /**
     * The distinct state stream is returned as is, typed as a stream of OrderData.
     */
    override fun observeEvents(): Observable<out OrderData> {
        return distinctState
    }

    // Skips an update only when the very same state instance is emitted again.
    private class StateIdentityPredicate : BiPredicate<CreateOrderState, CreateOrderState> {
        override fun test(s1: CreateOrderState, s2: CreateOrderState): Boolean {
            return s1 === s2
        }

        companion object {
            /**
             * The predicate keeps no state, so one shared instance serves every chain.
             */
            val instance = StateIdentityPredicate()
        }
    }

}
