/*
 * Room converter between DBPaymentType and its id. It scans all values on read and returns null
 * for an id such as 7.
 */
package com.redmadrobot.data.entity.database.city

import androidx.room.TypeConverter

class PaymentTypeTypeConverter {

    @TypeConverter
    fun toEnum(id: Int): DBPaymentType? {
        for (c in DBPaymentType.values()) {
            if (c.id == id) {
                return c
            }
        }
        return null
    }

    @TypeConverter
    fun toInt(value: DBPaymentType): Int {
        return value.id
    }
}
