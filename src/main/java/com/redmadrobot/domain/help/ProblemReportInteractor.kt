/*
 * Declares reading and storing the user name and three ways of recording a problem report for an
 * optional order id and an EntrySource, where the detailed form adds an order flag, index and
 * comment.
 */
package com.redmadrobot.domain.help

import com.redmadrobot.domain.di.EntrySource

interface ProblemReportInteractor {
    fun getUserName(): String

    fun setUserName(userName: String)

    fun sendOrderReport(orderId: String?, reportType: EntrySource)

    fun sendReport(orderId: String?, reportType: EntrySource)

    fun sendDetailedReport(orderId: String?, reportType: EntrySource, withOrder: Boolean, index: Int?, comment: String?)
}
