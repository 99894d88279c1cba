/*
 * One extra charge: cost kept as text, an integer type and a Joda creation time read from
 * created_at.
 */
package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

import org.joda.time.DateTime

class NWExtraCharge(
    @SerializedName("cost") val cost: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("created_at") val creationDateTime: DateTime?
)
