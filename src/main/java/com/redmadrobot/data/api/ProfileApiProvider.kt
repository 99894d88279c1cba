/*
 * Makes its service through DoubleGisLegacyApiFactory.getApi on the first provide or get, then
 * returns that same instance.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.DoubleGisLegacyApiFactory

class ProfileApiProvider<T : Any>(
    apiFactory: DoubleGisLegacyApiFactory,
    clazz: Class<T>
) : LazyApiHolder<T, DoubleGisLegacyApiFactory>(apiFactory, clazz) {

    override fun createApi(apiFactory: DoubleGisLegacyApiFactory, clazz: Class<T>): T = apiFactory.getApi(clazz)
}
