package com.redmadrobot.data.factories

import com.redmadrobot.data.api.PlainHttpClient
import com.redmadrobot.domain.network.LazyGsonProvider

class DoubleGisApiFactory(
    gsonFactory: LazyGsonProvider,
    private val doubleGisClientFactory: PlainHttpClient
) : BaseApiFactory(gsonFactory) {

    fun <T> getApi(clazz: Class<T>): T {
        // The host is fixed here rather than taken from ApiEndpoints, and Retrofit requires its
        // trailing slash.
        return createApi(clazz, doubleGisClientFactory.createHttpClient(), "https://catalog.api.2gis.ru/")
    }
}
