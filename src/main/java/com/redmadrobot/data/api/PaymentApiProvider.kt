/*
 * Makes its service through EtaApiFactory.getApi once on first use, then returns that same
 * instance.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.EtaApiFactory

class PaymentApiProvider<T : Any>(
    apiFactory: EtaApiFactory,
    clazz: Class<T>
) : LazyApiHolder<T, EtaApiFactory>(apiFactory, clazz) {

    override fun createApi(apiFactory: EtaApiFactory, clazz: Class<T>): T = apiFactory.getApi(clazz)
}
