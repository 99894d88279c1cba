/*
 * Keeps one service made by DoubleGisApiFactory.getApi, created on the first provide or get and
 * reused after that.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.DoubleGisApiFactory

class EndpointApiHolder<T : Any>(
    apiFactory: DoubleGisApiFactory,
    clazz: Class<T>
) : LazyApiHolder<T, DoubleGisApiFactory>(apiFactory, clazz) {

    override fun createApi(apiFactory: DoubleGisApiFactory, clazz: Class<T>): T = apiFactory.getApi(clazz)
}
