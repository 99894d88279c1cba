/*
 * Declares the operations a deleted-news screen needs: going back, reading and restoring items,
 * and sending analytics events.
 */
package com.redmadrobot.domain.deletednews

interface DeletedNewsInteractor {
    fun goBack()
    fun getDeletedNews(): List<String>
    fun restoreNews(id: String)
    fun restoreNewsList(ids: List<String>)
    fun trackNewsViewed(title: String)
    fun trackScreenClosed()
}
