/*
 * Asks the server what an order would cost, in three forms: a single price, a price together with
 * a parsed route, or a list of per-tariff estimates. The first two build a request from the order
 * state with no promo and the current order's city, call estimateOrderCost on the OrderApi and
 * unwrap the reply with getResponseData. They differ only in the route option set beforehand and
 * the converter applied. The list form goes to getCosts on a separate CostsApi, and refineSearch
 * makes no request at all.
 */
package com.redmadrobot.data.cardsource

import com.redmadrobot.b.e.order.CostEstimate
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderCostAndRoute
import com.redmadrobot.b.e.order.OrderPrice
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.data.api.LoginApiProvider
import com.redmadrobot.data.api.LoginApiServiceProvider
import com.redmadrobot.data.factories.CostsApi
import com.redmadrobot.data.factories.OrderApi
import com.redmadrobot.data.api.service.request.CityOrderCreationRequest
import com.redmadrobot.data.response.RouteCostResponse
import com.redmadrobot.data.entity.order.NWOrderCost
import com.redmadrobot.data.mapping.order.RouteIdsParser
import com.redmadrobot.data.ordercost.OrderCostMapper
import com.redmadrobot.data.ordercreation.OrderCreationMapper
import com.redmadrobot.data.rx.getResponseData
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.repository.search.SearchRepository
import io.reactivex.Single

class OrderCostRepository(private val cityUserApi: LoginApiServiceProvider<OrderApi>,
                          private val cityHolder: MapController,
                          private val multipleCostApi: LoginApiProvider<CostsApi>) : SearchRepository {

	private object EstimateConverter {

		/**
		 * The cost is turned into an Int before parsing, so a cost of 350 reaches parseRoute as
		 * 350 along with optimalRoute, and parseRoute builds the whole OrderCostAndRoute from the
		 * two.
		 */
		fun toEstimate(response: RouteCostResponse): OrderCostAndRoute {
			val estimateCost = response.cost.requireNotNull("cost").toInt()
			return RouteIdsParser.parseRoute(estimateCost, response.optimalRoute)
		}
	}

	private object FixedCostConverter {

		fun toCost(response: RouteCostResponse): OrderPrice =
				OrderPrice(response.cost.requireNotNull("cost").toInt())
	}

	private object CostListConverter {

		/**
		 * Maps each NWOrderCost in list order, so an empty list yields an empty list.
		 */
		fun toCosts(costs: ArrayList<NWOrderCost>): List<CostEstimate> =
				costs.map { cost -> OrderCostMapper.toOrderCost(cost) }
	}

	/**
	 * Emits the given order unchanged, at once.
	 */
	override fun refineSearch(order: Order, isRouteResolved: Boolean): Single<Order> =
			Single.just(order)

	override fun searchByQuery(orderState: CreateOrderState): Single<OrderPrice> =
			OrderCreationMapper.toOrderCreation(orderState, null)
					.let { CityOrderCreationRequest(cityHolder.currentOrder.cityId, it) }
					.let(cityUserApi.provide()::estimateOrderCost)
					.getResponseData()
					.map(FixedCostConverter::toCost)

	/**
	 * Only routeOptimizationType differs in the copy, because initialAddressTo is given its own
	 * value. The original orderState is left as it was.
	 */
	override fun searchByCriteria(orderState: CreateOrderState, routeOptimizationType: RouteOptimization): Single<OrderCostAndRoute> =
			orderState.copy(initialAddressTo = orderState.initialAddressTo,
							routeOptimizationType = routeOptimizationType)
					.let { OrderCreationMapper.toOrderCreation(it, null) }
					.let { CityOrderCreationRequest(cityHolder.currentOrder.cityId, it) }
					.let(cityUserApi.provide()::estimateOrderCost)
					.getResponseData()
					.map(EstimateConverter::toEstimate)

	/**
	 * The city comes from the caller, not the current order, and the request is limited to
	 * tariffIds; the result goes through without getResponseData.
	 */
	override fun searchByIds(cityId: String, tariffIds: List<Int>, orderState: CreateOrderState): Single<List<CostEstimate>> =
			OrderCreationMapper.toOrderCreation(orderState, null)
					.let { CityOrderCreationRequest(cityId, it, tariffIds) }
					.let(multipleCostApi.provide()::getCosts)
					.map(CostListConverter::toCosts)
}
