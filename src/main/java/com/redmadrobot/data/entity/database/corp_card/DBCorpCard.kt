/*
 * Room entity for one corporate card of a city, with its number and password each kept as a
 * DBSecureEntity.
 */
package com.redmadrobot.data.entity.database.corp_card

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.redmadrobot.data.entity.database.DBSecureEntity

/**
 * The embed prefixes keep the two pairs apart, giving the columns number_data, number_iv,
 * password_data and password_iv.
 */
@Entity(tableName = "corp_cards")
class DBCorpCard(
        @PrimaryKey(autoGenerate = true)
        val id: Long? = null,

        @ColumnInfo(name = "cityId")
        val cityId: String,

        @Embedded(prefix = "number_")
        val number: DBSecureEntity,

        @Embedded(prefix = "password_")
        val password: DBSecureEntity,

        @ColumnInfo(name = "comment")
        val comment: String)
