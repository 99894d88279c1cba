/*
 * Room entity that lists the ids of deleted news, and its table matches the one MIGRATION_6_7
 * creates.
 */
package com.redmadrobot.data.entity.database.news

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "deleted_news")
class DBDeletedNews(
        @PrimaryKey
        @ColumnInfo(name = "news_id")
        val id: String
)
