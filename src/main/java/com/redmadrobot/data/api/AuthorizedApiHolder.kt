/*
 * Keeps one service made by SwitcherApiFactory.getApi, created on the first provide or get and
 * reused after that.
 */
package com.redmadrobot.data.api

import com.redmadrobot.data.factories.SwitcherApiFactory

class AuthorizedApiHolder<T : Any>(
    apiFactory: SwitcherApiFactory,
    clazz: Class<T>
) : LazyApiHolder<T, SwitcherApiFactory>(apiFactory, clazz) {

    override fun createApi(apiFactory: SwitcherApiFactory, clazz: Class<T>): T = apiFactory.getApi(clazz)
}
