/*
 * Base for typed preference keys. The preferences property looks up AppPreferences on each access.
 * edit applies its changes asynchronously through apply.
 */
package com.redmadrobot.prefs.property

import android.content.SharedPreferences
import com.redmadrobot.prefs.AppPreferences

abstract class Preference<T>(val key: String) {

    abstract fun read(default: T? = null): T?

    protected fun edit(editor: (SharedPreferences.Editor) -> Unit) = with(preferences.edit()) {
        editor(this)
        apply()
    }

    protected val preferences: SharedPreferences get() = AppPreferences.preferences
}
