/*
 * Stores a String under key. Writing null removes the key, so read then returns the default.
 */
package com.redmadrobot.prefs.property

class StringPreference(key: String) : Preference<String>(key) {

    fun write(value: String?) = edit { it.putString(key, value) }

    override fun read(default: String?): String? = preferences.getString(key, default)
}
