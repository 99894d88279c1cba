/*
 * Keeps deleted-news ids through the DAO and serves them as the recent-queries store, so each
 * query string is simply a DBDeletedNews id.
 */
package com.redmadrobot.data.deletednews

import com.redmadrobot.data.entity.database.news.DBDeletedNews
import com.redmadrobot.data.entity.database.news.DeletedNewsDao
import com.redmadrobot.domain.search.history.RecentQueriesStore

class DeletedNewsRepository(private val newsDao: DeletedNewsDao) : RecentQueriesStore {
    override fun getQueries(): List<String> {
        return newsDao.getDeletedNews().map { it.id }
    }

    override fun addQuery(id: String) {
        newsDao.addDeletedNews(DBDeletedNews(id))
    }

    /**
     * Wraps every id as DBDeletedNews and hands the whole list to the DAO in one call.
     */
    override fun setQueries(ids: List<String>) {
        newsDao.addDeletedNewsList(ids.map { DBDeletedNews(it) })
    }
}
