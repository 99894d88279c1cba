/*
 * Makes its service through UnauthZoneSecondaryApiFactory.getApi on the first provide or get, then
 * returns that same instance.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.UnauthZoneSecondaryApiFactory

class AccountApiProvider<T : Any>(
    apiFactory: UnauthZoneSecondaryApiFactory,
    clazz: Class<T>
) : LazyApiHolder<T, UnauthZoneSecondaryApiFactory>(apiFactory, clazz) {

    override fun createApi(apiFactory: UnauthZoneSecondaryApiFactory, clazz: Class<T>): T = apiFactory.getApi(clazz)
}
