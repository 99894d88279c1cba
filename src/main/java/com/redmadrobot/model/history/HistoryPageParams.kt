/*
 * Carries one page of history orders; pagesNumber stays null unless a page count is supplied.
 */
package com.redmadrobot.model.history

import java.io.Serializable

data class HistoryPageParams(
    val orders: List<HistoryOrder>,
    val pagesNumber: Int? = null,
) : Serializable
