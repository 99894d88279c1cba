/*
 * Builds Gson instances: gson registers DateTimeDeserializer for Joda DateTime, while plainGson
 * keeps Gson's defaults with no custom adapters.
 */
package com.redmadrobot.domain.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.redmadrobot.domain.network.deserializer.DateTimeDeserializer
import org.joda.time.DateTime

class DefaultGsonProvider : GsonProvider {
    override val gson: Gson = GsonBuilder()
            .registerTypeAdapter(DateTime::class.java, DateTimeDeserializer())
            .create()!!

    val plainGson = Gson()
}
