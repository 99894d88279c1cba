/*
 * Declares the order screen contract: calls that update the order being built from a tariff or an
 * existing order, exits from the screen, and analytics hooks for order creation, cancellation and
 * the final status outcome.
 */
package com.redmadrobot.domain.interactor.orderscreen

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.filter.OrderFilter
import com.redmadrobot.taxi.tariff.Tariff

interface OrderScreenView {

    fun showTariff(tariff: Tariff)

    fun closeOrder()

    fun openOrderStatus()

    fun showOrder(orderDetails: Order)

    fun trackOrderCreated(
            tariffId: Int?,
            tariffPrice: Long?,
            orderEventParams: OrderFilter
    )

    fun trackOrderCancelled(
            tariffId: Int?,
            tariffPrice: Long?,
            orderEventParams: OrderFilter
    )

    fun trackOrderEventWithStatus(
            isOrderCreated: Boolean,
            status: String?,
            statusCode: Int,
            orderEventParams: OrderFilter
    )
}
