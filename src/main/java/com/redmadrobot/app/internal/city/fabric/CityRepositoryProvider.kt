/*
 * Picks and builds the feed source for a service type, and switches the shared configuration type
 * as a side effect. FASTEN sets the configuration to "fasten" and builds a FastenCityRepository.
 * VEZET disconnects the socket client, sets "vezet", fetches a route repository from its Provider
 * and builds a CombinedCityRepository.
 */
package com.redmadrobot.app.internal.city.fabric

import com.redmadrobot.domain.repository.sessions.FeedSource
import com.redmadrobot.model.order.type.ServiceType
import io.reactivex.Single
import javax.inject.Provider

internal class CityRepositoryProvider(private val userHolder: com.redmadrobot.domain.contract.AuthService,
																			private val daggerConfiguration: com.redmadrobot.app.internal.configuration.ConfigurationType,
																			private val bankCardRepository: com.redmadrobot.domain.repository.records.RecordRepository,
																			private val tariffRepository: com.redmadrobot.domain.weather.ForecastRepository,
																			private val orderStatusRepository: Provider<com.redmadrobot.domain.route.RouteRepository>,
																			private val rxSocketManager: com.redmadrobot.data.socket.SocketClient,
																			private val cityRepository: com.redmadrobot.domain.repository.sessions.SessionRepository) {

	fun loadCityRepository(type: ServiceType): Single<FeedSource> {
		// The current configuration type is read before the switch so that doOnError can put it
		// back if this Single signals an error.
		val configurationType = daggerConfiguration.configurationType
		return Single.just(getCityRepository(type))
				.doOnError { daggerConfiguration.configurationType = configurationType }
	}

	private fun getCityRepository(type: ServiceType): FeedSource {
		return when (type) {
			ServiceType.FASTEN -> {
				daggerConfiguration.configurationType = "fasten"
				FastenCityRepository(userHolder, cityRepository)
			}
			ServiceType.VEZET -> {
				// The socket disconnect and the configuration change both happen before the route
				// repository is fetched.
				rxSocketManager.disconnect()
				daggerConfiguration.configurationType = "vezet"
				// The route repository is fetched only on the VEZET path, at the moment the source
				// is built.
				val fastenStatusRepository = orderStatusRepository.get()
				CombinedCityRepository(tariffRepository, fastenStatusRepository, bankCardRepository, userHolder, cityRepository)
			}
		}
	}
}
