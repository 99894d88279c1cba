/*
 * Provides lazily held API service instances of type T, created by UnauthZoneAltApiFactory's
 * getApi for the given class.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.UnauthZoneAltApiFactory

class ApiServiceProvider<T : Any>(
    apiFactory: UnauthZoneAltApiFactory,
    clazz: Class<T>
) : LazyApiHolder<T, UnauthZoneAltApiFactory>(apiFactory, clazz) {
    override fun createApi(
        apiFactory: UnauthZoneAltApiFactory,
        clazz: Class<T>
    ): T = apiFactory.getApi(clazz)
}
