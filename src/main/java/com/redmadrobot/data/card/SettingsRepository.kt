/*
 * Exposes the app's stored preferences (sync, token, version, paging limit and offset,
 * notifications, dark mode, analytics) through the PreferencesStore contract by passing each call
 * straight to the preferences object of the injected SettingsProvider. It keeps no state of its
 * own, and preferences is looked up again on every call, so reads and writes go to whatever object
 * the provider returns at that moment.
 */
package com.redmadrobot.data.card

import com.redmadrobot.domain.repository.PreferencesStore
import com.redmadrobot.domain.settings.SettingsProvider

/**
 * Репозиторий для получения настроек локального хранилища
 *
 * @property persistentStorage хранилище
 */
class SettingsRepository(private val persistentStorage: SettingsProvider) : PreferencesStore {

    override fun setSyncEnabled(enabled: Boolean) {
        // Returning the delegate's call here just returns Unit, the same as the setters written
        // without return.
        return persistentStorage.preferences.setSyncEnabled(enabled)
    }

    override fun isSyncEnabled(): Boolean {
        return persistentStorage.preferences.isSyncEnabled()
    }

    override fun setToken(token: String) {
        return persistentStorage.preferences.setToken(token)
    }

    /**
     * Null is passed through unchanged, so callers must handle a token that was never stored.
     */
    override fun getToken(): String? {
        return persistentStorage.preferences.getToken()
    }

    override fun setVersion(version: Int) {
        return persistentStorage.preferences.setVersion(version)
    }

    override fun getLimit(): Int {
        return persistentStorage.preferences.getLimit()
    }

    override fun setLimit(limit: Int) {
        persistentStorage.preferences.setLimit(limit)
    }

    override fun getOffset(): Int {
        return persistentStorage.preferences.getOffset()
    }

    override fun setOffset(offset: Int) {
        persistentStorage.preferences.setOffset(offset)
    }

    override fun getVersion(): Int {
        return persistentStorage.preferences.getVersion()
    }

    override fun setNotificationsEnabled(enabled: Boolean) {
        return persistentStorage.preferences.setNotificationsEnabled(enabled)
    }

    override fun isDarkMode(): Boolean {
        return persistentStorage.preferences.isDarkMode()
    }

    override fun setDarkMode(enabled: Boolean) {
        persistentStorage.preferences.setDarkMode(enabled)
    }

    override fun isNotificationsEnabled(): Boolean {
        return persistentStorage.preferences.isNotificationsEnabled()
    }

    override fun isAnalyticsEnabled(): Boolean {
        return persistentStorage.preferences.isAnalyticsEnabled()
    }

    override fun setAnalyticsEnabled(enabled: Boolean) {
        persistentStorage.preferences.setAnalyticsEnabled(enabled)
    }
}
