/*
 * Makes its service with GeoApiClient.createService, not getApi, once on first use, and reuses it.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.GeoApiClient

class LoginApiProvider<T : Any>(
    apiFactory: GeoApiClient,
    clazz: Class<T>
) : LazyApiHolder<T, GeoApiClient>(apiFactory, clazz) {

    override fun createApi(apiFactory: GeoApiClient, clazz: Class<T>): T = apiFactory.createService(clazz)
}
