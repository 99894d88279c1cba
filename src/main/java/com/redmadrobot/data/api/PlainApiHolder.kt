/*
 * Keeps one service made by UnauthZoneApiFactory.getApi, created on the first provide or get and
 * reused after that.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.UnauthZoneApiFactory

class PlainApiHolder<T : Any>(
    apiFactory: UnauthZoneApiFactory,
    clazz: Class<T>
) : LazyApiHolder<T, UnauthZoneApiFactory>(apiFactory, clazz) {

    override fun createApi(apiFactory: UnauthZoneApiFactory, clazz: Class<T>): T = apiFactory.getApi(clazz)
}
