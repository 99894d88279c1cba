/*
 * Makes its service through UnauthZoneAuxApiFactory.getApi on the first provide or get, then
 * returns that same instance.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.UnauthZoneAuxApiFactory

class OrderApiProvider<T : Any>(
    apiFactory: UnauthZoneAuxApiFactory,
    clazz: Class<T>
) : LazyApiHolder<T, UnauthZoneAuxApiFactory>(apiFactory, clazz) {

    override fun createApi(apiFactory: UnauthZoneAuxApiFactory, clazz: Class<T>): T = apiFactory.getApi(clazz)
}
