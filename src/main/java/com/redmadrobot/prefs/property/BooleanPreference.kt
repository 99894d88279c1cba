/*
 * Stores a Boolean under key. write and read both apply !! to their argument, so neither accepts
 * null.
 */
package com.redmadrobot.prefs.property

class BooleanPreference(key: String) : Preference<Boolean>(key) {

    fun write(value: Boolean?) = edit { it.putBoolean(key, value!!) }

    override fun read(default: Boolean?): Boolean? = preferences.getBoolean(key, default!!)
}
