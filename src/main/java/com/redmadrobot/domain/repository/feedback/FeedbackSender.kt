/*
 * Sends an IssueReport, signalling only completion or an error.
 */
package com.redmadrobot.domain.repository.feedback

import com.redmadrobot.taxi.support.IssueReport
import io.reactivex.Completable

interface FeedbackSender {
    fun sendFeedback(issueReport: IssueReport): Completable
}
