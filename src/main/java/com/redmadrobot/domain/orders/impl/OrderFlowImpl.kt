/*
 * Implements OrderFlow. Ids pushed through publishOrderId are relayed to observers through a
 * PublishSubject, and the analytics event reports the current order id from MapController.
 */
package com.redmadrobot.domain.orders.impl

import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.orders.OrderFlow
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class OrderFlowImpl(
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker
) : OrderFlow {

    /**
     * PublishSubject keeps no history, so a subscriber gets only the ids published after it
     * subscribes.
     */
    private val orderIdSubject = PublishSubject.create<String>()

    override fun sendAnalyticsEvent(finish: Boolean) {
        // The order id is read from MapController at call time, not taken from the published ids.
        analyticsEventSender.trackReorder(cityHolder.currentOrder.orderId, finish)
    }

    override fun publishOrderId(orderId: String) {
        orderIdSubject.onNext(orderId)
    }

    override fun observeOrderIds(): Observable<String> {
        return orderIdSubject
    }

}
