/*
 * Loads a city's AccountData as a Single, with the same shape as FeedSource.fetchFeed.
 */
package com.redmadrobot.domain.repository.sessions

import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import io.reactivex.Single

interface FeedLoader {

    fun loadFeed(city: CityConfig): Single<AccountData>

}
