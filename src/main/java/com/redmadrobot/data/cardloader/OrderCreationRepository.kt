/*
 * Creates an order for the current city on the server and hands back its id as text. requestToken
 * maps the order state and promo into a request, sends it through the OrderApi from cityUserApi
 * and unwraps it with getResponseData. It then runs the two private converters in turn, to a
 * number first and to a string second.
 */
package com.redmadrobot.data.cardloader

import com.redmadrobot.data.api.LoginApiServiceProvider
import com.redmadrobot.data.factories.OrderApi
import com.redmadrobot.data.api.service.request.CityOrderCreationRequest
import com.redmadrobot.data.response.OrderIdResponse
import com.redmadrobot.data.ordercreation.OrderCreationMapper
import com.redmadrobot.data.rx.getResponseData
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.repository.tokens.TokenProvider
import io.reactivex.Single

class OrderCreationRepository(private val cityUserApi: LoginApiServiceProvider<OrderApi>,
                              private val cityHolder: MapController) : TokenProvider {

	private object OrderIdConverter {

		/**
		 * An order_id of 42 becomes Int 42 here and the text "42" after toIdString.
		 */
		fun toOrderId(response: OrderIdResponse): Int = response.orderId.requireNotNull("order_id").toInt()
	}

	private object IdToStringConverter {

		fun toIdString(orderId: Int): String = orderId.toString()
	}

	override fun requestToken(orderState: CreateOrderState, promo: String?): Single<String> =
			OrderCreationMapper.toOrderCreation(orderState, promo)
					.let { CityOrderCreationRequest(cityHolder.currentOrder.cityId, it) }
					.let(cityUserApi.provide()::createOrder)
					.getResponseData()
					.map(OrderIdConverter::toOrderId)
					.map(IdToStringConverter::toIdString)
}
