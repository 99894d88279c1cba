/*
 * Loads a city's account data in two steps: the provider picks a feed source for the city's
 * backend type, then a flatMap asks that same source to fetch the feed for the city.
 */
package com.redmadrobot.app.internal.city.fabric

import com.redmadrobot.domain.repository.sessions.FeedLoader
import com.redmadrobot.domain.repository.sessions.FeedSource
import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import io.reactivex.Single
import io.reactivex.functions.Function

internal class CityDataLoader(private val fabricCityDataRepository: CityRepositoryProvider) : FeedLoader {

	override fun loadFeed(city: CityConfig): Single<AccountData> {
		return fabricCityDataRepository.loadCityRepository(city.backendType)
				.flatMap(RegisterInCityFunction(city))
	}

	/**
	 * Carries the city into the flatMap step, so whichever source the provider returns fetches for
	 * this city.
	 */
	private class RegisterInCityFunction(private val city: CityConfig) : Function<FeedSource, Single<AccountData>> {

		override fun apply(feedSource: FeedSource): Single<AccountData> {
			return feedSource.fetchFeed(city)
		}
	}

}
