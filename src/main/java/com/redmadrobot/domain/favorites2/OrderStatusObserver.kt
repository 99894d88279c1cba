/*
 * Contract for requesting an order status refresh and observing each refresh signal.
 */
package com.redmadrobot.domain.favorites2

import io.reactivex.Observable

interface OrderStatusObserver {
    fun observeChanges() : Observable<Unit>
    fun requestRefresh()
}
