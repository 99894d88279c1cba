/*
 * Creates Retrofit services at ApiEndpoints.doubleGisUrl with a client from
 * PlainHttpClient.createHttpClient, which is requested again on each getApi call.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.ApiEndpoints
import com.redmadrobot.data.api.PlainHttpClient
import com.redmadrobot.domain.network.LazyGsonProvider

class DoubleGisApiFactory(
    gsonFactory: LazyGsonProvider,
    private val doubleGisClientFactory: PlainHttpClient
) : BaseApiFactory(gsonFactory) {

    fun <T> getApi(clazz: Class<T>): T {
        return createApi(clazz, doubleGisClientFactory.createHttpClient(), ApiEndpoints.doubleGisUrl)
    }
}
