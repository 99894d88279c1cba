/*
 * Backs a nullable delegated property with SharedPreferences, keyed by the property's name. Reads
 * fall back to the constructor default only when the key is absent. Assigning null removes the
 * key, while any other value reaches the subclass's writeValue inside an edit block. Subclasses
 * implement just the typed read and write.
 */
package com.redmadrobot.data.preferences

import android.content.SharedPreferences
import com.redmadrobot.data.rx.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PreferenceDelegate<T : Any>(
    private val preferences: SharedPreferences,
    private val defaultValue: T?
) : ReadWriteProperty<Any, T?> {

    override fun getValue(thisRef: Any, property: KProperty<*>): T? =
        if (preferences.contains(property.name)) {
            readValue(preferences, property.name)
        } else {
            defaultValue
        }

    override fun setValue(thisRef: Any, property: KProperty<*>, value: T?) {
        if (value == null) {
            preferences.edit { remove(property.name) }
        } else {
            preferences.edit { writeValue(this, property.name, value) }
        }
    }

    protected abstract fun readValue(preferences: SharedPreferences, key: String): T?

    protected abstract fun writeValue(editor: SharedPreferences.Editor, key: String, value: T)
}
