/*
 * Creates Retrofit services at ApiEndpoints.defaultUrl, the BaseApiFactory default, with a client
 * from AuthorizedApiFactory.buildClient requested on each call.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.AuthorizedApiFactory
import com.redmadrobot.domain.network.LazyGsonProvider

class UnauthZoneApiFactory(
    gsonFactory: LazyGsonProvider,
    private val unauthZoneClientFactory: AuthorizedApiFactory
) : BaseApiFactory(gsonFactory) {

    fun <T> getApi(clazz: Class<T>): T {
        return createApi(clazz, unauthZoneClientFactory.buildClient())
    }
}
