/*
 * Keeps one service made by BackendApiFactory.getApi, created on the first provide or get and
 * reused after that.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.BackendApiFactory

class MainApiHolder<T : Any>(
    apiFactory: BackendApiFactory,
    clazz: Class<T>
) : LazyApiHolder<T, BackendApiFactory>(apiFactory, clazz) {

    override fun createApi(apiFactory: BackendApiFactory, clazz: Class<T>): T = apiFactory.getApi(clazz)
}
