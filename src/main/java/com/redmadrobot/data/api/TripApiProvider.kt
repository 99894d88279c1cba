/*
 * Makes its service through LegacyApiFactory.getApi once on first use, then returns that same
 * instance.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.LegacyApiFactory

class TripApiProvider<T : Any>(
    apiFactory: LegacyApiFactory,
    clazz: Class<T>
) : LazyApiHolder<T, LegacyApiFactory>(apiFactory, clazz) {

    override fun createApi(apiFactory: LegacyApiFactory, clazz: Class<T>): T = apiFactory.getApi(clazz)
}
