/*
 * Holds the shared Gson and a private SharedPreferences file named "preferences". init must run
 * first, since reading an unset lateinit field throws.
 */
package com.redmadrobot.prefs

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson

object AppPreferences {

    lateinit var preferences: SharedPreferences

    lateinit var gson: Gson

    fun init(gson: Gson, context: Context) {
        this.gson = gson
        preferences = context.getSharedPreferences("preferences", Context.MODE_PRIVATE)
    }
}
