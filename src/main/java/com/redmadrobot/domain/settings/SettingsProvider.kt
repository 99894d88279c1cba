package com.redmadrobot.domain.settings

interface SettingsProvider {
    /**
     * One access point for both SettingsStore and FileStore.
     */
    fun getSettings(): SettingsStore

    fun getFileStore(): FileStore

    /** The plain local preferences that SettingsRepository reads and writes. */
    val preferences: com.redmadrobot.domain.repository.PreferencesStore
}
