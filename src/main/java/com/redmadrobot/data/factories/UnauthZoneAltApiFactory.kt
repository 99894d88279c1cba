/*
 * Creates Retrofit services at the default base URL with an AuthorizedApiFactory client, and its
 * code matches UnauthZoneApiFactory apart from the class name.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.AuthorizedApiFactory
import com.redmadrobot.domain.network.LazyGsonProvider

class UnauthZoneAltApiFactory(
    gsonFactory: LazyGsonProvider,
    private val unauthZoneClientFactory: AuthorizedApiFactory
) : BaseApiFactory(gsonFactory) {

    fun <T> getApi(clazz: Class<T>): T {
        return createApi(clazz, unauthZoneClientFactory.buildClient())
    }
}
