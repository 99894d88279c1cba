/*
 * Stores any object as Gson JSON in a StringPreference on the same key. Writing null removes the
 * key, and read then returns the default.
 */
package com.redmadrobot.prefs.property

import com.google.gson.Gson
import com.redmadrobot.prefs.AppPreferences

class ObjectPreference<T>(key: String, private val clazz: Class<T>) : Preference<T>(key) {

    private val stringDelegate = StringPreference(key)

    fun write(value: T?) = stringDelegate.write(value?.let { GSON.toJson(it) })

    override fun read(default: T?): T? {
        val json = stringDelegate.read() ?: return default
        return GSON.fromJson(json, clazz)
    }

    companion object {

        /**
         * Resolved on first use, so AppPreferences.init must run before any read or write.
         */
        private val GSON: Gson by lazy { AppPreferences.gson }
    }
}
