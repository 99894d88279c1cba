/*
 * Room database that joins the city, corporate card and deleted-news tables. Its converters store
 * the enum columns as integers, and a chain of migrations runs from version 1 to 7. Room builds
 * the DAO implementations behind the abstract accessors. When a stored database is older, Room
 * runs the migrations in order, but only those handed to its builder.
 */
package com.redmadrobot.data.entity.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.redmadrobot.data.entity.database.city.CityDao
import com.redmadrobot.data.entity.database.city.CurrencyTypeConverter
import com.redmadrobot.data.entity.database.city.DBCity
import com.redmadrobot.data.entity.database.city.MapTypeTypeConverter
import com.redmadrobot.data.entity.database.city.PaymentTypeTypeConverter
import com.redmadrobot.data.entity.database.corp_card.CorpCardDao
import com.redmadrobot.data.entity.database.corp_card.DBCorpCard
import com.redmadrobot.data.entity.database.news.DBDeletedNews
import com.redmadrobot.data.entity.database.news.DeletedNewsDao

/**
 * The version must rise together with each new migration. With exportSchema false no schema file
 * is written, so the migrations below are the only record of past schemas.
 */
@Database(entities = [
    DBCity::class,
    DBCorpCard::class,
    DBDeletedNews::class],
        version = 7,
        exportSchema = false)
/**
 * Each converter maps one enum to its integer id and back, which lets DBCity keep enum fields in
 * integer columns.
 */
@TypeConverters(
        PaymentTypeTypeConverter::class,
        MapTypeTypeConverter::class,
        CurrencyTypeConverter::class)
abstract class CommonDatabase : RoomDatabase() {

    abstract fun cityDao(): CityDao

    abstract fun corpCardDao(): CorpCardDao

    abstract fun newsDao(): DeletedNewsDao

    companion object {
        /*
        * Версия 2
        * Перечень операций:
        * 1. Добавлено новое поле в таблице городов
        */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // DEFAULT 0 fills existing rows with 0, which the payment converter reads as CASH,
                // and NOT NULL matches the non-null DBCity field.
                database.execSQL("ALTER TABLE cities ADD COLUMN payment_type INTEGER DEFAULT 0 NOT NULL")
            }
        }

        /*
        * Версия 3
        * Перечень операций:
        * 1. Добавлено новое поле в таблице городов
        */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable with no default, matching the nullable operatorPhone field, so old rows
                // read as null.
                database.execSQL("ALTER TABLE cities ADD COLUMN operator_phone TEXT")
            }
        }

        /*
        * Версия 4
        * Перечень операций:
        * 1. Добавлено новое поле в таблице городов
        */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get 0, which reads back as RUB.
                database.execSQL("ALTER TABLE cities ADD COLUMN currency INTEGER DEFAULT 0 NOT NULL")
            }
        }

        /*
        * Версия 5
        * Перечень операций:
        * 1. Добавлено новое поле в таблице городов
        */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Nullable, so old rows have no selected tariff until setSelectedTariffId writes
                // one.
                database.execSQL("ALTER TABLE cities ADD COLUMN selected_tariff_id INTEGER")
            }
        }

        /*
        * Версия 6
        * Перечень операций:
        * 1. Добавлено новое поле в таблице городов
        */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get 0, which Room reads as false for the Boolean field.
                database.execSQL("ALTER TABLE cities ADD COLUMN need_to_show_tracks INTEGER DEFAULT 0 NOT NULL")
            }
        }

        /*
        * Версия 7
        * Перечень операций:
        * 1. Добавлена новая таблица
        */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // This definition must match DBDeletedNews, a non-null text primary key named
                // news_id, or Room's schema check fails after migrating.
                database.execSQL(
                        "CREATE TABLE `deleted_news` " +
                                "(`news_id` TEXT NOT NULL," +
                                "PRIMARY KEY(`news_id`))")
            }
        }
    }
}
