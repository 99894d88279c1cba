/*
 * Creates Retrofit services at ApiUrls.riderUrl with a SocketApiFactory client, and it is the only
 * factory here built on DefaultGsonProvider.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.ApiUrls
import com.redmadrobot.data.api.SocketApiFactory
import com.redmadrobot.domain.network.DefaultGsonProvider

class LegacyApiFactory(
    gsonFactory: DefaultGsonProvider,
    private val factory: SocketApiFactory
) : BaseApiFactory(gsonFactory) {

    fun <T> getApi(clazz: Class<T>): T {
        return createApi(clazz, factory.buildClient(), ApiUrls.riderUrl)
    }
}
