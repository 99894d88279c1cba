/*
 * Opens the Room database and hands out its DAOs; the DAO providers take CommonDatabase as a
 * parameter, so they all draw from the one @Singleton-scoped instance.
 */
package com.redmadrobot.app.internal.app

import android.content.Context
import androidx.room.Room
import com.redmadrobot.data.entity.database.CommonDatabase
import com.redmadrobot.data.entity.database.city.CityDao
import com.redmadrobot.data.entity.database.corp_card.CorpCardDao
import com.redmadrobot.data.entity.database.news.DeletedNewsDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule(private val context: Context) {

    @Singleton
    @Provides
    fun provideDatabase(): CommonDatabase {
        // Room needs a migration path from an installed file's version to the schema version or it
        // fails on open, so each schema bump needs an entry in this list. allowMainThreadQueries
        // turns off Room's check that throws on main-thread queries.
        return Room.databaseBuilder(
            context,
            CommonDatabase::class.java,
            "common-database"
        )
            .addMigrations(
                CommonDatabase.MIGRATION_1_2,
                CommonDatabase.MIGRATION_2_3,
                CommonDatabase.MIGRATION_3_4,
                CommonDatabase.MIGRATION_4_5,
                CommonDatabase.MIGRATION_5_6,
                CommonDatabase.MIGRATION_6_7
            )
            .allowMainThreadQueries()
            .build()
    }

    @Provides
    fun provideCityDao(roomDatabase: CommonDatabase): CityDao {
        return roomDatabase.cityDao()
    }

    @Provides
    fun provideCorpCardDao(roomDatabase: CommonDatabase): CorpCardDao {
        return roomDatabase.corpCardDao()
    }

    @Provides
    fun provideDeletedNewsDao(roomDatabase: CommonDatabase): DeletedNewsDao {
        return roomDatabase.newsDao()
    }
}
