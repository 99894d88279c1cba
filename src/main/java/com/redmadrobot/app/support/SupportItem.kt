/*
 * Models the support menu as a tree: a SupportGroup holds child items, while each SupportIssue
 * leaf carries the RequestEnums values that describe the request chosen.
 */
package com.redmadrobot.app.support

import com.redmadrobot.model.complaint.RequestEnums
import java.io.Serializable

/**
 * stringId is a string resource used as the label; commentRequired marks whether a comment is
 * expected, and it is only stored here, not enforced.
 */
sealed class SupportItem(val stringId: Int, val commentRequired: Boolean) : Serializable {

  /**
   * Common base for leaves, holding request type, subject and feedback type; subclasses add the
   * field that pins the exact choice.
   */
  abstract class SupportIssue(
      stringId: Int,
      val issueType: RequestEnums.RequestType,
      val category: RequestEnums.ComplaintSubject,
      val summary: RequestEnums.FeedbackType,
      commentRequired: Boolean
  ) : SupportItem(stringId, commentRequired)

  /**
   * Группа пунктов, не конкретная заявка. Содержит список вложенных пунктов.
   */
  class SupportGroup(
      stringId: Int,
      val items: List<SupportItem>,
      commentRequired: Boolean = false
  ) : SupportItem(stringId, commentRequired)

  /**
   * Leaf identified by a ComplaintReason; summary defaults to HELP and commentRequired to false.
   */
  class ServiceRequestItem(
      stringId: Int,
      issueType: RequestEnums.RequestType,
      category: RequestEnums.ComplaintSubject,
      val typeServiceRequest: RequestEnums.ComplaintReason,
      summary: RequestEnums.FeedbackType = RequestEnums.FeedbackType.HELP,
      commentRequired: Boolean = false
  ) : SupportIssue(stringId, issueType, category, summary, commentRequired)

  /**
   * Same shape as ServiceRequestItem, but keyed by a ComplaintCategory instead of a
   * ComplaintReason.
   */
  class CategoryServiceRequestItem(
    stringId: Int,
    issueType: RequestEnums.RequestType,
    category: RequestEnums.ComplaintSubject,
    val categoryTypeServiceRequest: RequestEnums.ComplaintCategory,
    summary: RequestEnums.FeedbackType = RequestEnums.FeedbackType.HELP,
    commentRequired: Boolean = false
  ) : SupportIssue(stringId, issueType, category, summary, commentRequired)
}
