/*
 * Creates Retrofit services for any interface at BaseApiFactory's default base URL, using a client
 * from UserApiFactory requested on each getApi call.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.UserApiFactory
import com.redmadrobot.domain.network.LazyGsonProvider

class AuthZoneApiFactory(
    gsonFactory: LazyGsonProvider,
    private val authZoneClientFactory: UserApiFactory
) : BaseApiFactory(gsonFactory) {

    fun <T> getApi(clazz: Class<T>): T {
        return createApi(clazz, authZoneClientFactory.buildClient())
    }
}
