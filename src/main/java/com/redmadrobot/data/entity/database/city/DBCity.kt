/*
 * Room entity for one row of the cities table, with its enum fields stored through the converters
 * registered on CommonDatabase.
 */
package com.redmadrobot.data.entity.database.city

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The center fields are flattened into columns of this same table. The nullable fields are the
 * ones that migrations added without NOT NULL.
 */
@Entity(tableName = "cities")
class DBCity(
        @PrimaryKey
        @ColumnInfo(name = "id")
        val id: String,

        @ColumnInfo(name = "name")
        val name: String,

        @ColumnInfo(name = "map_type")
        val mapType: DBMapType,

        @Embedded
        val center: DBCityCenter,

        @ColumnInfo(name = "payment_type")
        val paymentType: DBPaymentType,

        @ColumnInfo(name = "operator_phone")
        val operatorPhone: String?,

        @ColumnInfo(name = "currency")
        val currency: DBCurrency,

        @ColumnInfo(name = "selected_tariff_id")
        val selectedTariffId: Int?,

        @ColumnInfo(name = "need_to_show_tracks")
        val needToShowTracks: Boolean
)
