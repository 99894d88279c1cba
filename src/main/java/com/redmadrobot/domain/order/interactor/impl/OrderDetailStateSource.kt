/*
 * Turns the order stream into simple states made of the tariff, the pickup point and the stops
 * after pickup, and emits them on the computation scheduler.
 */
package com.redmadrobot.domain.order.interactor.impl

import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.domain.order.SimpleOrderState
import com.redmadrobot.domain.orderhistory.OrderSource
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class OrderDetailStateSource(private val orderDetailUpdateInteractor: OrderSource) : EventSource {

    override fun observeEvents(): Observable<out OrderData> {
        return orderDetailUpdateInteractor.observeOrderStream()
            .observeOn(Schedulers.computation())
            .distinctUntilChanged()
            .map {
                SimpleOrderState(
                    it.tariff,
                    it.pickupPoint,
                    it.stopsAfterPickup.orEmpty()
                )
            }
    }
}
