/*
 * Wraps the private SharedPreferences file named by PREFERENCES_KEY as a simple key-value store:
 * each setter writes one key, and each getter returns the stored value or the caller's default.
 */
package com.redmadrobot.data.di.storage

import android.content.Context
import android.content.SharedPreferences
import com.redmadrobot.data.rx.edit
import com.redmadrobot.domain.settings.prefs.PreferenceStore

internal class PreferenceStoreImpl(context: Context) : PreferenceStore {

    /**
     * The !! asserts that the platform call returned a preferences object, failing at construction
     * otherwise.
     */
    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_KEY, Context.MODE_PRIVATE)!!

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a
     * following getString already sees the new value.
     */
    override fun setString(fieldName: String, value: String) {
        sharedPreferences.edit().putString(fieldName, value).apply()
    }

    override fun setLong(fieldName: String, value: Long) {
        sharedPreferences.edit().putLong(fieldName, value).apply()
    }

    override fun setBoolean(fieldName: String, value: Boolean) {
        sharedPreferences.edit { putBoolean(fieldName, value) }
    }

    /**
     * A missing key yields defaultValue; the elvis fallback to an empty string only covers the
     * platform's nullable return type.
     */
    override fun getString(fieldName: String, defaultValue: String) =
        sharedPreferences.getString(fieldName, defaultValue) ?: ""

    override fun getLong(fieldName: String, defaultValue: Long): Long =
        sharedPreferences.getLong(fieldName, defaultValue)

    override fun getBoolean(fieldName: String, defaultValue: Boolean) =
        sharedPreferences.getBoolean(fieldName, defaultValue)

    companion object {
        private const val PREFERENCES_KEY = "VEZET_PREFERENCES"
    }
}
