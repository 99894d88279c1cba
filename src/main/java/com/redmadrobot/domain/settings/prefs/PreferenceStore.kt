/*
 * Key-value storage for Long, String and Boolean values, with each getter taking a fallback value.
 */
package com.redmadrobot.domain.settings.prefs

interface PreferenceStore {
    fun setLong(key: String, value: Long)

    fun setString(key: String, value: String)

    fun setBoolean(key: String, value: Boolean)

    /**
     * defaultValue defaults to 0, so getLong(key) can be called with just a key.
     */
    fun getLong(key: String, defaultValue: Long = 0): Long

    fun getString(key: String, defaultValue: String): String

    fun getBoolean(key: String, defaultValue: Boolean): Boolean
}
