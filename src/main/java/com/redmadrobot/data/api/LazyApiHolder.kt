package com.redmadrobot.data.api

/**
 * Holds one Retrofit service of class [clazz], made by [createApi] from the factory on first use.
 */
abstract class LazyApiHolder<T : Any, F>(private val apiFactory: F, private val clazz: Class<T>) {

    private val api: T by lazy { createApi(apiFactory, clazz) }

    abstract fun createApi(apiFactory: F, clazz: Class<T>): T

    fun provide(): T = api

    fun get(): T = api
}
