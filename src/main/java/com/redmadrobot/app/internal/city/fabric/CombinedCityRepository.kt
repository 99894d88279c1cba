/*
 * Builds the account data for a city by combining six loads into one AccountData. These are
 * forecasts, orders kept only when active, records, an empty second card list, session details and
 * session items. CityDataZipper joins them by position. Logout runs first, and the loads are
 * subscribed only once it completes. A failure in logout or in any one load fails the whole
 * result.
 */
package com.redmadrobot.app.internal.city.fabric

import com.redmadrobot.domain.repository.sessions.FeedSource
import com.redmadrobot.domain.rx.NullableWrapper
import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityUrl
import com.redmadrobot.geo.Service
import com.redmadrobot.model.order.card.BankCard as FastenBankCard
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Single
import io.reactivex.functions.Function
import io.reactivex.functions.Function6

internal class CombinedCityRepository(private val tariffRepository: com.redmadrobot.domain.weather.ForecastRepository,
																			private val orderStatusRepository: com.redmadrobot.domain.route.RouteRepository,
																			private val bankCardRepository: com.redmadrobot.domain.repository.records.RecordRepository,
																			private val userHolder: com.redmadrobot.domain.contract.AuthService,
																			private val cityRepository: com.redmadrobot.domain.repository.sessions.SessionRepository) : FeedSource {

	override fun fetchFeed(city: CityConfig): Single<AccountData> {
		// Session details become an empty NullableWrapper through toSingle's default when none are
		// found. This way zip still receives six values instead of finishing without one.
		val cityUrlSingle = cityRepository.findSessionDetails(city)
				.map(NullableWrapMapperForCity)
				.toSingle(NullableWrapper())
		// Items are keyed by the city's comment when it is non-null, otherwise by regionId. For
		// example, with comment null and regionId "12", items load for "12".
		val servicesSingle = cityRepository.loadSessionItems(city.comment ?: city.regionId)
		// Zip emits a single AccountData only after all six Singles succeed. The fourth slot is
		// always an empty list of the second card type.
		val cityDataSingle = Single.zip(
				getTariffs(city.regionId, tariffRepository),
				getFastenOrders(city.regionId, orderStatusRepository),
				getBankCards(city.regionId, bankCardRepository),
				Single.just(emptyList<FastenBankCard>()),
				cityUrlSingle,
				servicesSingle,
				CityDataZipper())

		// andThen subscribes to the zipped loads only after logout completes. If logout errors,
		// none of the six loads are started.
		return userHolder.logout().andThen(cityDataSingle)
	}

	private fun getTariffs(regionId: String, tariffRepository: com.redmadrobot.domain.weather.ForecastRepository): Single<List<Tariff>> {
		return tariffRepository.getForecasts(regionId)
	}

	private fun getBankCards(regionId: String, bankCardRepository: com.redmadrobot.domain.repository.records.RecordRepository): Single<List<BankCard>> {
		return bankCardRepository.findRecords(regionId)
	}

	private fun getFastenOrders(regionId: String, routeRepository: com.redmadrobot.domain.route.RouteRepository): Single<List<Order>> {
		// Only orders whose isActive is true are kept. For example, three routes with one
		// current yield one order.
		return routeRepository.getOrdersForCity(regionId)
				.map(CurrentOrdersFilter)
	}

	/**
	 * Maps the zip arguments positionally onto the AccountData constructor, unwrapping only the
	 * session details.
	 */
	private class CityDataZipper : Function6<List<Tariff>, List<Order>, List<BankCard>, List<FastenBankCard>, NullableWrapper<CityUrl>, List<Service>, AccountData> {

		override fun apply(tariffs: List<Tariff>,
											 currentOrders: List<Order>,
											 vezetCards: List<BankCard>,
											 fastenCards: List<FastenBankCard>,
											 cityUrlWrapper: NullableWrapper<CityUrl>,
											 origins: List<Service>): AccountData {
			val cityUrl = cityUrlWrapper.value
			return AccountData(tariffs, currentOrders, vezetCards, fastenCards, cityUrl, origins)
		}
	}

	private object CurrentOrdersFilter : Function<List<Order>, List<Order>> {

		override fun apply(orders: List<Order>): List<Order> {
			return orders.filter { order -> order.isActive }
		}
	}

	/**
	 * Wraps found details so they have the same type as the empty default given to toSingle.
	 */
	private object NullableWrapMapperForCity : Function<CityUrl, NullableWrapper<CityUrl>> {

		override fun apply(cityUrl: CityUrl): NullableWrapper<CityUrl> {
			return NullableWrapper(cityUrl)
		}
	}

}
