/*
 * Collects analytics event properties in a map. It skips null inputs and lower-cases strings and
 * enum names with Locale.ROOT, so the results don't depend on the device locale. Each put returns
 * this for chaining, and toString renders the map as JSON through a lazily created Gson.
 */
package com.redmadrobot.domain.di

import com.google.gson.Gson
import java.util.Locale

class EventParams {

    private val params: MutableMap<String, Any>
    private val gson by lazy { Gson() }

    constructor() {
        params = HashMap()
    }

    private constructor(params: MutableMap<String, Any>) {
        this.params = params
    }

    fun putLowerCaseString(property: String, string: String?) = apply {
        string?.let {
            params[property] = string.toLowerCase(Locale.ROOT)
        }
    }

    fun putNumber(property: String, number: Number?) = apply {
        number?.let {
            params[property] = number
        }
    }

    fun putBoolean(property: String, boolean: Boolean?) = apply {
        boolean?.let {
            params[property] = boolean
        }
    }

    fun putEnum(property: String, enum: Enum<*>?) = apply {
        enum?.let {
            params[property] = enum.name.toLowerCase(Locale.ROOT)
        }
    }

    /**
     * Returns the backing map itself, so later puts stay visible through it.
     */
    fun getParams(): Map<String, Any> = params

    override fun toString() = gson.toJson(params)
}
