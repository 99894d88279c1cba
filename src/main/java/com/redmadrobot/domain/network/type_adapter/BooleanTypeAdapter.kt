/*
 * Gson adapter that turns the back end's mixed boolean encodings into Boolean? and writes plain
 * JSON booleans back.
 */
package com.redmadrobot.domain.network.type_adapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads booleans the back end also sends as numbers (0/1) or strings ("true", "1"); null stays null.
 */
class BooleanTypeAdapter : TypeAdapter<Boolean?>() {

    override fun write(out: JsonWriter, value: Boolean?) {
        // Null is written as JSON null, so a missing flag round-trips as null rather than false.
        if (value == null) out.nullValue() else out.value(value)
    }

    override fun read(reader: JsonReader): Boolean? = when (reader.peek()) {
        JsonToken.NULL -> {
            reader.nextNull()
            null
        }
        JsonToken.BOOLEAN -> reader.nextBoolean()
        // Any non-zero integer counts as true, e.g. 2 gives true; a fractional number such as 1.5
        // makes nextInt throw NumberFormatException.
        JsonToken.NUMBER -> reader.nextInt() != 0
        else -> reader.nextString().let { it.equals("true", ignoreCase = true) || it == "1" }
    }
}
