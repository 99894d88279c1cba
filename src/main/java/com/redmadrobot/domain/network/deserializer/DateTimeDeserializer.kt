package com.redmadrobot.domain.network.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import org.joda.time.DateTime
import java.lang.reflect.Type

/**
 * Reads back-end dates: an ISO-8601 string, or a number of milliseconds since the epoch. A null or
 * blank value gives null.
 */
class DateTimeDeserializer : JsonDeserializer<DateTime?> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): DateTime? {
        if (json == null || json.isJsonNull) return null
        val primitive = json.asJsonPrimitive
        if (primitive.isNumber) return DateTime(primitive.asLong)
        val text = primitive.asString
        return if (text.isBlank()) null else DateTime.parse(text)
    }
}
