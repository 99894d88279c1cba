/*
 * Provides lazily held API service instances of type T, created by AuthZoneApiFactory's getApi for
 * the given class.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.AuthZoneApiFactory

class LoginApiServiceProvider<T: Any>(
    loginApiFactory: AuthZoneApiFactory,
    clazz: Class<T>
) : LazyApiHolder<T, AuthZoneApiFactory>(loginApiFactory, clazz) {
        override fun createApi(
            apiFactory: AuthZoneApiFactory,
            clazz: Class<T>
        ): T = apiFactory.getApi(clazz)
}
