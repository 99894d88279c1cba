/*
 * Holds the application, config provider and feature flags passed to init, and builds one
 * AppComponentHolder from them on the first getComponent call. init must run before that first
 * call, or reading an unset lateinit field throws.
 */
package com.redmadrobot.app.internal

import android.app.Application
import com.redmadrobot.app.FeatureFlags
import com.redmadrobot.app.internal.app.AppComponentHolder
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.contract.Marker

object AppDependencies {

    private lateinit var application: Application
    private lateinit var configProvider: ConfigProvider
    private lateinit var providerImpl: FeatureFlags

    /**
     * Built lazily only once, so init calls made after first access have no effect on it. The
     * feature flags object must also implement Marker, or this cast throws.
     */
    private val appComponent by lazy { AppComponentHolder(application, configProvider, providerImpl as Marker) }

    fun init(
            application: Application,
            configProvider: ConfigProvider,
            providerImpl: FeatureFlags
    ) {
        this.application = application
        this.configProvider = configProvider
        this.providerImpl = providerImpl
    }

    fun getComponent(): AppComponentHolder = appComponent
}
