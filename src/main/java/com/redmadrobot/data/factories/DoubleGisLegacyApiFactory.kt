/*
 * Creates Retrofit services at ApiEndpoints.doubleGisLegacyUrl with a PlainHttpClient client,
 * matching DoubleGisApiFactory in every respect except the base URL.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.ApiEndpoints
import com.redmadrobot.data.api.PlainHttpClient
import com.redmadrobot.domain.network.LazyGsonProvider

class DoubleGisLegacyApiFactory(
    gsonFactory: LazyGsonProvider,
    private val doubleGisClientFactory: PlainHttpClient
) : BaseApiFactory(gsonFactory) {

    fun <T> getApi(clazz: Class<T>): T {
        return createApi(clazz, doubleGisClientFactory.createHttpClient(), ApiEndpoints.doubleGisLegacyUrl)
    }
}
