/*
 * Creates Retrofit services at ApiUrls.riderUrl with an AuthHttpClient client; LegacyApiFactory
 * uses the same URL but a different client and Gson provider.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.ApiUrls
import com.redmadrobot.data.api.AuthHttpClient
import com.redmadrobot.domain.network.LazyGsonProvider

class EtaApiFactory(
    gsonFactory: LazyGsonProvider,
    private val factory: AuthHttpClient
) : BaseApiFactory(gsonFactory) {

    fun <T> getApi(clazz: Class<T>): T {
        return createApi(clazz, factory.createHttpClient(), ApiUrls.riderUrl)
    }
}
