/*
 * Builds an issue or complaint report for Gson, joining RequestEnums values for the request type,
 * category, reason, app category and summary with region, phone, device and app version strings.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName
import com.redmadrobot.model.complaint.RequestEnums

/**
 * typeServiceRequest, appTypeServiceRequest, incomingPhoneNumber, sender and orderId are nullable,
 * so a report need not name an order or an incoming call; appTypeServiceRequest goes out under
 * vezet_type_service_request, and summary holds a FeedbackType rather than free text.
 */
class IssueReportRequest(
    @SerializedName("issue_type") private val issueType: RequestEnums.RequestType,
    @SerializedName("category") private val category: RequestEnums.ComplaintSubject,
    @SerializedName("type_service_request") private val typeServiceRequest: RequestEnums.ComplaintReason?,
    @SerializedName("vezet_type_service_request") private val appTypeServiceRequest: RequestEnums.ComplaintCategory?,
    @SerializedName("summary") private val summary: RequestEnums.FeedbackType,
    @SerializedName("application") private val applicationName: String,
    @SerializedName("region_id") private val regionId: String,
    @SerializedName("description") private val description: String,
    @SerializedName("incoming_phone_number") private val incomingPhoneNumber: String?,
    @SerializedName("rider_phone_number") private val riderPhoneNumber: String,
    @SerializedName("sender") private val sender: String?,
    @SerializedName("order_id") private val orderId: String?,
    @SerializedName("os") private val operationSystem: String,
    @SerializedName("os_version") private val operationSystemVersion: String,
    @SerializedName("app_version") private val applicationVersion: String
)
