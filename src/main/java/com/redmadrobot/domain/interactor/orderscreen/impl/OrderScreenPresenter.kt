/*
 * Drives the order screen by writing into a CreateOrderInteractor, sending exits through a
 * FlowListener and sending analytics through an AnalyticsTracker. A loaded Order is unpacked into
 * the store as a tariff, a first point, extra addresses and option flags. The tracking calls read
 * the same stateStore.state together with the MapController's current order, so they reflect
 * whatever showTariff or showOrder last wrote. Construction itself sends a confirm-screen event.
 */
package com.redmadrobot.domain.interactor.orderscreen.impl

import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepBack
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.filter.OrderFilter
import com.redmadrobot.domain.interactor.orderscreen.OrderScreenView
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.taxi.order.OrderCreationOptions
import com.redmadrobot.taxi.tariff.Tariff

/**
 * Presenter `Экрана заказа`.
 */
internal class OrderScreenPresenter constructor(
        private val router: FlowListener,
        private val stateStore: CreateOrderInteractor,
        private val cityHolder: MapController,
        private val orderStatusRepository: RouteRepository,
        private val userHolder: AuthService,
        private val analyticsEventSender: AnalyticsTracker,
        private val remoteConfigRepository: SettingsStore
) : OrderScreenView {

    /**
     * Runs once per presenter instance: the confirm-screen event is sent only when getLocale()
     * returns non-null, and it is tagged with the regionId of the current order.
     */
    init {
        val visitorNumber = userHolder.getLocale()
        if (visitorNumber != null) analyticsEventSender.trackConfirmScreenEvent(
                visitorNumber, cityHolder.getCurrentOrder().regionId
        )
    }

    /**
     * The tariff is stored before order details are cleared, and the same tariff is then passed to
     * the MapController's isAddressSelected.
     */
    override fun showTariff(tariff: Tariff) {
        stateStore.setTariff(tariff)
        stateStore.clearOrderDetails()
        cityHolder.isAddressSelected(tariff)
    }

    override fun closeOrder() {
        router.handleStep(StepCancel)
    }

    /**
     * The route repository's order cache is cleared first and StepBack goes to the router after
     * it, whereas closeOrder sends StepCancel and clears nothing.
     */
    override fun openOrderStatus() {
        orderStatusRepository.clearOrderCache()
        router.handleStep(StepBack)
    }

    override fun showOrder(order: Order) {
        cityHolder.getSelectedAddress()?.let { stateStore.setTariff(it) }

        stateStore.setRouteReady(order.isHourlyOrder)
        if (order.points.isNotEmpty()) stateStore.setPoint(order.points.first())

        // Addresses are reset even when the order has no points. The first point becomes the start
        // point and the rest are re-added in order: points [A, B, C] give point A and addresses B
        // then C, while [A] gives only point A.
        stateStore.clearAddresses()
        if (order.points.count() > 1) {
            order.points.drop(1).forEach {
                stateStore.addAddress(it)
            }
        }

        stateStore.applyOptions(order.createOrderParams())
    }

    override fun trackOrderCreated(
            tariffId: Int?,
            tariffPrice: Long?,
            orderEventParams: OrderFilter
    ) {
        analyticsEventSender.trackCreateOrderButton(
                stateStore.state, cityHolder.getCurrentOrder(), orderEventParams
        )
    }

    override fun trackOrderCancelled(
            tariffId: Int?,
            tariffPrice: Long?,
            orderEventParams: OrderFilter
    ) {
        analyticsEventSender.trackConfirmActionStart(
                stateStore.state, cityHolder.getCurrentOrder(), orderEventParams
        )
    }

    /**
     * trackCreateOrder is sent for every outcome, but trackSendOrder follows only for a created
     * order with a non-null getLocale(). A failed order (isOrderCreated false) therefore yields
     * one event.
     */
    override fun trackOrderEventWithStatus(
            isOrderCreated: Boolean,
            status: String?,
            statusCode: Int,
            orderEventParams: OrderFilter
    ) {
        analyticsEventSender.trackCreateOrder(
                stateStore.state, isOrderCreated, cityHolder.getCurrentOrder(),
                statusCode, status, orderEventParams
        )

        val visitorNumber = userHolder.getLocale()
        if (visitorNumber != null && isOrderCreated) {
            analyticsEventSender.trackSendOrder(
                    visitorNumber, cityHolder.getCurrentOrder().regionId
            )
        }
    }

    /**
     * Copies comment and preOrderDate directly, and additionalPhone is always null. When options
     * is null, every flag becomes false, luggage becomes NO_LUGGAGE, and childSeatComment and
     * needMoneyChangeAmount become null.
     */
    private fun Order.createOrderParams(): OrderCreationOptions {
        return OrderCreationOptions(
                orderComment = comment,
                additionalPhone = null,
                childSeat = options?.childSeat ?: false,
                childSeatComment = options?.childSeatComment,
                luggage = options?.luggage ?: LuggageType.NO_LUGGAGE,
                animal = options?.animal ?: false,
                useTable = options?.useTable ?: false,
                yellowNumbers = options?.yellowNumbers ?: false,
                noSmoke = options?.noSmoke ?: false,
                foreigner = options?.foreigner ?: false,
                receipt = options?.receipt ?: false,
                needMoneyChange = options?.needMoneyChange ?: false,
                needMoneyChangeAmount = options?.needMoneyChangeAmount,
                preOrderDate = preOrderDate
        )
    }
}
