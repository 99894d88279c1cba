package com.redmadrobot.domain.contract

import com.redmadrobot.data.api.ApiEndpoints

/**
 * Build settings of the app. The derived values follow from the flags AppConfigProvider gives.
 */
interface ConfigProvider {
    fun isDebug(): Boolean
    fun isMockMode(): Boolean
    fun isAnalyticsEnabled(): Boolean
    fun isDebugMenuEnabled(): Boolean
    fun isCrashReportingEnabled(): Boolean
    fun getVersionName(): String

    fun getAppVersion(): String = getVersionName()

    fun getIsDeveloperMode(): Boolean = isDebug()

    fun isReleaseMode(): Boolean = !isDebug()

    /**
     * Stored by SessionManager; a new value means the settings changed with an app update.
     */
    fun configToken(): String = getVersionName()

    /**
     * Back-end address, from the one base-URL setting that ApiEndpoints reads.
     */
    fun getApiUrl(): String = ApiEndpoints.defaultUrl
}
