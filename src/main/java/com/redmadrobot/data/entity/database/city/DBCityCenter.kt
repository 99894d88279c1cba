package com.redmadrobot.data.entity.database.city

import androidx.room.ColumnInfo

/**
 * The city centre, embedded in the cities table as two columns.
 */
class DBCityCenter(
        @ColumnInfo(name = "latitude")
        val latitude: Double,

        @ColumnInfo(name = "longitude")
        val longitude: Double
)
