/*
 * Contract for publishing and observing order ids, and for sending an order analytics event with a
 * finish flag.
 */
package com.redmadrobot.domain.orders

import io.reactivex.Observable

/**
 * Holds order flow state
 */
interface OrderFlow {

    fun sendAnalyticsEvent(finish: Boolean)

    fun publishOrderId(orderId: String)

    fun observeOrderIds(): Observable<String>

}
