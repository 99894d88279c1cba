/*
 * Stores string properties through getString and putString. readValue passes the default as the
 * fallback too, though getValue only calls it once the key is known to exist.
 */
package com.redmadrobot.data.preferences

import android.content.SharedPreferences

internal class StringPreference(
    prefs: SharedPreferences,
    private val defaultValue: String?
) : PreferenceDelegate<String>(prefs, defaultValue) {

    override fun readValue(preferences: SharedPreferences, key: String): String? =
        preferences.getString(key, defaultValue)

    override fun writeValue(editor: SharedPreferences.Editor, key: String, value: String) {
        editor.putString(key, value)
    }
}
