/*
 * Produces a city's account data in which only the session details are loaded. After logout
 * completes, the details are fetched and wrapped, with an empty wrapper when none exist. They are
 * then placed into an AccountData whose tariff, order, card and service lists are all empty.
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

internal class FastenCityRepository(private val userHolder: com.redmadrobot.domain.contract.AuthService,
																		private val cityRepository: com.redmadrobot.domain.repository.sessions.SessionRepository) : FeedSource {

	override fun fetchFeed(city: CityConfig): Single<AccountData> {
		// The details lookup is subscribed only after logout completes, and an error from logout
		// skips it.
		return userHolder.logout().andThen(getCityDataSingle(city))
	}

	private fun getCityDataSingle(city: CityConfig): Single<AccountData> {
		return cityRepository.findSessionDetails(city)
				.map(NullableWrapMapper)
				.toSingle(NullableWrapper())
				.flatMap(CityDataAssembler)
	}

	/**
	 * Creates new empty mutable lists on each call, so results emitted for different cities never
	 * share a list. Only the session details come from the input.
	 */
	private object CityDataAssembler : Function<NullableWrapper<CityUrl>, Single<AccountData>> {

		override fun apply(cityUrlWrapper: NullableWrapper<CityUrl>): Single<AccountData> {
			val tariffs = mutableListOf<Tariff>()
			val orders = mutableListOf<Order>()
			val bankCards = mutableListOf<BankCard>()
			val fastenBankCards = mutableListOf<FastenBankCard>()
			val cityUrl: CityUrl? = cityUrlWrapper.value
			val services = mutableListOf<Service>()

			return Single.just(AccountData(tariffs, orders, bankCards, fastenBankCards, cityUrl, services))
		}
	}

	/**
	 * Lifts found details into a wrapper so they match the empty default passed to toSingle.
	 */
	private object NullableWrapMapper : Function<CityUrl, NullableWrapper<CityUrl>> {

		override fun apply(cityUrl: CityUrl): NullableWrapper<CityUrl> {
			return NullableWrapper(cityUrl)
		}
	}
}
