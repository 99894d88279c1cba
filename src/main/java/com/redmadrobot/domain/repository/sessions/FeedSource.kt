/*
 * Fetches AccountData for a CityConfig; the signature matches FeedLoader.loadFeed.
 */
package com.redmadrobot.domain.repository.sessions

import com.redmadrobot.geo.AccountData
import com.redmadrobot.geo.CityConfig
import io.reactivex.Single

interface FeedSource {

    fun fetchFeed(city: CityConfig): Single<AccountData>

}
