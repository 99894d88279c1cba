package com.redmadrobot.domain.repository

/**
 * Read-write preferences, as SettingsRepository and the presenters call them; token is null until set.
 */
interface PreferencesStore {

    fun setSyncEnabled(enabled: Boolean)
    fun isSyncEnabled(): Boolean
    fun setToken(token: String)
    fun getToken(): String?
    fun getLimit(): Int
    fun setLimit(limit: Int)
    fun getOffset(): Int
    fun setOffset(offset: Int)
    fun setVersion(version: Int)
    fun getVersion(): Int

    fun isDarkMode(): Boolean
    fun setDarkMode(enabled: Boolean)
    fun setNotificationsEnabled(enabled: Boolean)
    fun isNotificationsEnabled(): Boolean
    fun isAnalyticsEnabled(): Boolean
    fun setAnalyticsEnabled(enabled: Boolean)
}
