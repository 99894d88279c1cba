/*
 * Holds two Gson instances with the same adapter set, each built only on the first read of its
 * property through a Kotlin lazy delegate, so neither is constructed before it is needed.
 */
package com.redmadrobot.domain.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.redmadrobot.domain.network.deserializer.DateTimeDeserializer
import com.redmadrobot.domain.network.deserializer.ListDeserializer
import com.redmadrobot.domain.network.type_adapter.BooleanTypeAdapter
import org.joda.time.DateTime

class LazyGsonProvider : GsonProvider {
    /**
     * Boolean is registered under both the boxed and the primitive class because Gson matches
     * adapters by exact type.
     */
    private val gsonDelegate = lazy {
        GsonBuilder().apply {
            registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
            registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
            registerTypeAdapter(DateTime::class.java, DateTimeDeserializer())
            registerTypeAdapter(List::class.java, ListDeserializer())
        }.create()
    }

    private val secondaryGsonDelegate = lazy {
        GsonBuilder().apply {
            registerTypeAdapter(Boolean::class.javaObjectType, BooleanTypeAdapter())
            registerTypeAdapter(Boolean::class.javaPrimitiveType, BooleanTypeAdapter())
            registerTypeAdapter(DateTime::class.java, DateTimeDeserializer())
            registerTypeAdapter(List::class.java, ListDeserializer())
        }.create()
    }

    /**
     * Every read after the first returns the same cached instance.
     */
    override val gson: Gson
        get() = gsonDelegate.value
    val secondaryGson: Gson
        get() = secondaryGsonDelegate.value
}
