/*
 * Keeps the support flow's selected history order in a replaying subject and sends issue reports
 * through the feedback sender. Each report is stamped with the selected order's id when the report
 * is urgent.
 */
package com.redmadrobot.domain.favorites.impl2

import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.model.history.HistoryPageParams
import com.redmadrobot.taxi.support.IssueReport
import com.redmadrobot.domain.help.HelpOrderHistory
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.repository.feedback.FeedbackSender
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class SupportOrderController(
    private val historyRepository: CatalogRepository,
    private val helpRepository: FeedbackSender
) : HelpOrderHistory {

    private val subject : BehaviorSubject<HistoryOrder> = BehaviorSubject.create()

    /**
     * This is a getter, so each read builds a new Single over the catalog page request.
     */
    override val orderHistory: Single<HistoryPageParams> get() = historyRepository
        .loadCatalogPage(1, 1)

    override fun storeOrder(order: HistoryOrder) {
        subject.onNext(order)
    }

    override fun observeSelectedOrder(): Observable<HistoryOrder> {
        return subject
    }

    fun getCurrentOrder(): HistoryOrder? {
        // Null until storeOrder has been called at least once.
        return subject.value
    }

    override fun sendIssueReport(supportParamObject: IssueReport): Completable {
        val orderId = getCurrentOrder()?.id
        // This mutates the caller's report. An urgent report with a selected order gets that
        // order's id, while a non-urgent report or one with no selection gets an empty string.
        supportParamObject.assignee = if (orderId != null && supportParamObject.urgent) orderId else ""
        return helpRepository.sendFeedback(supportParamObject)
    }

}
