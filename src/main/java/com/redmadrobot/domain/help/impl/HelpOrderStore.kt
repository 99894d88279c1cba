/*
 * Holds help-flow state that is shared by whoever receives the same instance: the last saved
 * HistoryOrder and a selected order id that is set separately.
 */
package com.redmadrobot.domain.help.impl

import com.redmadrobot.model.history.HistoryOrder
import io.reactivex.subjects.BehaviorSubject

class HelpOrderStore {

    /**
     * A BehaviorSubject replays the latest saved order to new subscribers, and before the first
     * saveOrder they receive nothing.
     */
    val orderSubject = BehaviorSubject.create<HistoryOrder>()

    var selectedOrderId: String? = null

    fun saveOrder(order: HistoryOrder) = orderSubject.onNext(order)

    /**
     * While selectedOrderId is still null, this returns false for any id.
     */
    fun isSelectedOrder(orderId: String): Boolean {
        return selectedOrderId == orderId
    }
}
