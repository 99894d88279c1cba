package com.redmadrobot.data.factories

import com.redmadrobot.data.api.ApiUrls
import com.redmadrobot.data.api.UserHttpClient
import com.redmadrobot.domain.network.DefaultGsonProvider

/**
 * Factory for creating APIs
 */
class GeoApiClient(
        gsonFactory: DefaultGsonProvider,
        private val multiCostClientFactory: UserHttpClient
) : BaseApiFactory(gsonFactory) {

    /**
     * Creates API object
     *
     * @param clazz class API
     * @param <T>   T class API
     * @return API object
     */
    fun <T> createService(clazz: Class<T>): T {
        // Every service made here uses ApiUrls.riderUrl as its base URL, so the relative
        // paths in each interface resolve against it.
        return createApi(clazz, multiCostClientFactory.createHttpClient(), ApiUrls.riderUrl)
    }
}
