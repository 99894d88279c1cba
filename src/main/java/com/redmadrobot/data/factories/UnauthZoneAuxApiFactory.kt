/*
 * Creates Retrofit services at ApiEndpoints.appFeedbackUrl with an AuthorizedApiFactory client,
 * sharing the other UnauthZone factories' client source but using a different base URL.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.ApiEndpoints
import com.redmadrobot.data.api.AuthorizedApiFactory
import com.redmadrobot.domain.network.LazyGsonProvider

class UnauthZoneAuxApiFactory(
    gsonFactory: LazyGsonProvider,
    private val unauthZoneClientFactory: AuthorizedApiFactory
) : BaseApiFactory(gsonFactory) {

    fun <T> getApi(clazz: Class<T>): T {
        return createApi(clazz, unauthZoneClientFactory.buildClient(), ApiEndpoints.appFeedbackUrl)
    }
}
