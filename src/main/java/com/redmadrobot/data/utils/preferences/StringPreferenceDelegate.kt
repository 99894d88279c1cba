/*
 * Meant for `by` delegation: renaming the delegated property changes the key, so the value stored
 * under the old name is no longer read.
 */
package com.redmadrobot.data.utils.preferences

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String property kept in [prefs] under the property's name; null removes it.
 */
class StringPreferenceDelegate(
    private val prefs: SharedPreferences,
    private val default: String?
) : ReadWriteProperty<Any, String?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): String? = prefs.getString(property.name, default)

    override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
        // Writing null removes the key, so the next read returns default again; apply() persists
        // in the background while the in-memory prefs already hold the change.
        prefs.edit().apply { if (value == null) remove(property.name) else putString(property.name, value) }.apply()
    }
}
