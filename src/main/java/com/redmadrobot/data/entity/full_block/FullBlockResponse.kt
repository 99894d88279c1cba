/*
 * Gson-mapped disabled flag and url; each is null when its JSON key is missing.
 */
package com.redmadrobot.data.entity.full_block

import com.google.gson.annotations.SerializedName

class FullBlockResponse(
    @SerializedName(value = "disabled")
    val disabled: Boolean?,
    @SerializedName(value = "url")
    val url: String?
)
