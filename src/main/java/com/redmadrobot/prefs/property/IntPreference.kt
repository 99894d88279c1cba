/*
 * Stores an Int under key. A null value written, or a null default, becomes 0.
 */
package com.redmadrobot.prefs.property

class IntPreference(key: String) : Preference<Int>(key) {

    fun write(value: Int?) = edit { it.putInt(key, value ?: 0) }

    override fun read(default: Int?): Int? = preferences.getInt(key, default ?: 0)
}
