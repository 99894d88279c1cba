/*
 * Bundles a support issue's enum classifications, comment, version number and urgency; severity
 * and component may be null, and assignee is mutable and starts null.
 */
package com.redmadrobot.taxi.support

import com.redmadrobot.model.complaint.RequestEnums

class IssueReport(
    val issueType: RequestEnums.RequestType,
    val category: RequestEnums.ComplaintSubject,
    val severity: RequestEnums.ComplaintReason?,
    val component: RequestEnums.ComplaintCategory?,
    val summary: RequestEnums.FeedbackType,
    val comment: String,
    val versionNumber: String,
    val urgent: Boolean,
    var assignee: String? = null
)
