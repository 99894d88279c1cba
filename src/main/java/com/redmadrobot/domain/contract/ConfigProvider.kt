package com.redmadrobot.domain.contract

import com.redmadrobot.data.api.ApiEndpoints

/**
 * Build and run settings of the app, read by the DI graph, the HTTP clients and analytics.
 */
interface ConfigProvider {

    fun isDebug(): Boolean

    fun isMockMode(): Boolean

    fun isAnalyticsEnabled(): Boolean

    fun isDebugMenuEnabled(): Boolean

    fun isCrashReportingEnabled(): Boolean

    fun getVersionName(): String

    /** Certificate pins apply only in release mode, that is in a build that is not a debug one. */
    fun isReleaseMode(): Boolean = !isDebug()

    /** The back end's base URL, from the one setting that ApiEndpoints reads. */
    fun getApiUrl(): String = ApiEndpoints.defaultUrl
}
