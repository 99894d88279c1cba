/*
 * An order review: an integer mark and a text comment, both nullable.
 */
package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

class NWReview(
    @SerializedName("mark") val mark: Int?,
    @SerializedName("comment") val comment: String?
)
