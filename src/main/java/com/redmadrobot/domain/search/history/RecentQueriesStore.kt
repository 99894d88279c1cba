/*
 * Reads, replaces or adds to a list of query strings, all synchronously.
 */
package com.redmadrobot.domain.search.history

interface RecentQueriesStore {

    fun getQueries(): List<String>

    fun setQueries(queries: List<String>)

    fun addQuery(query: String)
}
