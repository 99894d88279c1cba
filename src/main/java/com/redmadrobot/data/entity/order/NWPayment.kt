/*
 * One payment: cost kept as text, an integer status and a Joda time read from created_at.
 */
package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

class NWPayment(
    @SerializedName("cost") val cost: String?,
    @SerializedName("status") val status: Int?,
    @SerializedName("created_at") val creationDateTime: DateTime?
)
