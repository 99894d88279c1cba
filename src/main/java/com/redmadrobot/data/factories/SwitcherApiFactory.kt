/*
 * Creates Retrofit services at ApiEndpoints.switcherUrl, using a client from BasicApiFactory that
 * is requested again on each getApi call.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.ApiEndpoints
import com.redmadrobot.data.api.BasicApiFactory
import com.redmadrobot.domain.network.LazyGsonProvider

class SwitcherApiFactory(
    gsonFactory: LazyGsonProvider,
    private val switcherClientFactory: BasicApiFactory
) : BaseApiFactory(gsonFactory) {

    fun <T> getApi(clazz: Class<T>): T {
        return createApi(clazz, switcherClientFactory.buildClient(), ApiEndpoints.switcherUrl)
    }
}
