package com.redmadrobot.domain.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * Reads a JSON array into a list of its element type. Anything else where a list is expected
 * (null, an empty object or string) gives an empty list instead of failing the whole response.
 */
class ListDeserializer : JsonDeserializer<List<*>> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext): List<*> {
        if (json == null || !json.isJsonArray) return emptyList<Any>()
        val elementType: Type = (typeOfT as? ParameterizedType)?.actualTypeArguments?.firstOrNull() ?: Any::class.java
        return json.asJsonArray.map { context.deserialize<Any?>(it, elementType) }
    }
}
