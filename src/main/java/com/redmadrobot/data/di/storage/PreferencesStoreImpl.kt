/*
 * Backs each setting with one typed preference object under a fixed "settings_" key. Every setter
 * writes straight through and every getter reads back, and the class holds no values itself. Flag
 * getters pass false as the read default and the token getter passes null. The three number
 * getters pass no default and assert the result non-null.
 */
package com.redmadrobot.data.di.storage

import com.redmadrobot.domain.repository.PreferencesStore
import com.redmadrobot.prefs.property.BooleanPreference
import com.redmadrobot.prefs.property.IntPreference
import com.redmadrobot.prefs.property.StringPreference

/**
 * [PreferencesStore] on the app's shared preferences ([com.redmadrobot.prefs.AppPreferences], which
 * StorageFactoryImpl initialises first); flags default to false, numbers to 0.
 */
internal class PreferencesStoreImpl : PreferencesStore {

    /**
     * These key strings are what is stored on disk, so renaming one makes reads of that setting
     * fall back to their default.
     */
    private val syncEnabled = BooleanPreference("settings_sync_enabled")
    private val token = StringPreference("settings_token")
    private val limit = IntPreference("settings_limit")
    private val offset = IntPreference("settings_offset")
    private val version = IntPreference("settings_version")
    private val darkMode = BooleanPreference("settings_dark_mode")
    private val notificationsEnabled = BooleanPreference("settings_notifications_enabled")
    private val analyticsEnabled = BooleanPreference("settings_analytics_enabled")

    override fun setSyncEnabled(enabled: Boolean) = syncEnabled.write(enabled)

    override fun isSyncEnabled(): Boolean = syncEnabled.read(false)!!

    override fun setToken(token: String) = this.token.write(token)

    /**
     * The only getter that can return null: read(null) leaves a token that was never written as
     * null.
     */
    override fun getToken(): String? = token.read(null)

    /**
     * No default is passed, so this relies on IntPreference returning a value for a missing key; a
     * null would throw at the !!. getOffset and getVersion below work the same way.
     */
    override fun getLimit(): Int = limit.read()!!

    override fun setLimit(limit: Int) = this.limit.write(limit)

    override fun getOffset(): Int = offset.read()!!

    override fun setOffset(offset: Int) = this.offset.write(offset)

    override fun setVersion(version: Int) = this.version.write(version)

    override fun getVersion(): Int = version.read()!!

    override fun isDarkMode(): Boolean = darkMode.read(false)!!

    override fun setDarkMode(enabled: Boolean) = darkMode.write(enabled)

    override fun setNotificationsEnabled(enabled: Boolean) = notificationsEnabled.write(enabled)

    override fun isNotificationsEnabled(): Boolean = notificationsEnabled.read(false)!!

    override fun isAnalyticsEnabled(): Boolean = analyticsEnabled.read(false)!!

    override fun setAnalyticsEnabled(enabled: Boolean) = analyticsEnabled.write(enabled)
}
