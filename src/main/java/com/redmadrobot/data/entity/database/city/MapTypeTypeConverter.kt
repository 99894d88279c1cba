/*
 * Room converter between DBMapType and its id, where an unknown id, including 0, finds no match
 * and returns null.
 */
package com.redmadrobot.data.entity.database.city

import androidx.room.TypeConverter

class MapTypeTypeConverter {

    @TypeConverter
    fun toEnum(id: Int): DBMapType? {
        for (c in DBMapType.values()) {
            if (c.id == id) {
                return c
            }
        }
        return null
    }

    @TypeConverter
    fun toInt(value: DBMapType): Int {
        return value.id
    }
}
