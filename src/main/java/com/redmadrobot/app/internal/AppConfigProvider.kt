/*
 * Answers configuration queries from AppConfig flags and fills in a fixed default whenever a flag
 * is null; crash reporting is always reported as off.
 */
package com.redmadrobot.app.internal

import com.redmadrobot.config.AppConfig
import com.redmadrobot.domain.contract.ConfigProvider

class AppConfigProvider : ConfigProvider {

    override fun isDebug() = AppConfig.DEBUG ?: false

    /**
     * Unlike the other flags, a missing mock-mode value defaults to true.
     */
    override fun isMockMode() = AppConfig.MOCK_MODE ?: true

    override fun isAnalyticsEnabled() = AppConfig.ANALYTICS_ENABLED ?: false

    override fun isDebugMenuEnabled() = AppConfig.DEBUG_MENU_ENABLED ?: false

    override fun isCrashReportingEnabled() = false

    override fun getVersionName(): String = "1.42.0"
}
