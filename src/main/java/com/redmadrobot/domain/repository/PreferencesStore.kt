package com.redmadrobot.domain.repository

/**
 * Read-write preferences; every property is non-null, including token.
 */
interface PreferencesStore {

    var syncEnabled: Boolean
    var token: String
    var limit: Int
    var offset: Int
    var version: Int

    var darkMode: Boolean
    var notificationsEnabled: Boolean
    var analyticsEnabled: Boolean
}
