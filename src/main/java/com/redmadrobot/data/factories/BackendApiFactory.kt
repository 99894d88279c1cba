/*
 * Creates Retrofit services at ApiUrls.qiwiUrl with a client from MainApiFactory, reusing the Gson
 * conversion and RxJava adaptation set up in BaseApiFactory.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.ApiUrls
import com.redmadrobot.data.api.MainApiFactory
import com.redmadrobot.domain.network.LazyGsonProvider

class BackendApiFactory(
    gsonFactory: LazyGsonProvider,
    private val factory: MainApiFactory
) : BaseApiFactory(gsonFactory) {

    fun <T> getApi(clazz: Class<T>): T {
        return createApi(clazz, factory.buildClient(), ApiUrls.qiwiUrl)
    }
}
