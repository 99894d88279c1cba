/*
 * Declares the order-history side of help: a page of history parameters, a stream of the selected
 * order, storing an order, and sending an issue report that completes without a value.
 */
package com.redmadrobot.domain.help

import com.redmadrobot.model.history.HistoryPageParams
import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.taxi.support.IssueReport
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface HelpOrderHistory {

    val orderHistory: Single<HistoryPageParams>

    fun observeSelectedOrder(): Observable<HistoryOrder>

    fun storeOrder(order: HistoryOrder)

    fun sendIssueReport(report: IssueReport): Completable

}
