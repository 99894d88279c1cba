/*
 * Room converter that stores DBCurrency as its id. Reading scans all values and gives null for an
 * unmatched id such as 5.
 */
package com.redmadrobot.data.entity.database.city

import androidx.room.TypeConverter

class CurrencyTypeConverter {

    @TypeConverter
    fun toEnum(id: Int): DBCurrency? {
        for (c in DBCurrency.values()) {
            if (c.id == id) {
                return c
            }
        }
        return null
    }

    @TypeConverter
    fun toInt(value: DBCurrency): Int {
        return value.id
    }
}
