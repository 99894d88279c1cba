package com.redmadrobot.data.entity.database.city

import androidx.room.ColumnInfo

/**
 * A city's centre, embedded in the cities row as its latitude and longitude columns.
 */
class DBCityCenter(
        @ColumnInfo(name = "latitude")
        val latitude: Double,

        @ColumnInfo(name = "longitude")
        val longitude: Double
)
