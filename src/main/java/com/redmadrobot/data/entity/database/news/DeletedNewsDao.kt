/*
 * Room DAO that reads all deleted news ids and adds one id or many.
 */
package com.redmadrobot.data.entity.database.news

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface DeletedNewsDao {

    @Query("SELECT * FROM deleted_news")
    fun getDeletedNews(): List<DBDeletedNews>

    /**
     * Adding an id that is already stored replaces its row, so duplicates never build up.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addDeletedNews(news: DBDeletedNews)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun addDeletedNewsList(news: List<DBDeletedNews>)
}
