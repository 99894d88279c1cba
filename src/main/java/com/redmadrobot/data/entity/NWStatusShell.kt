/*
 * Wraps NWStatus under the key data; Gson sets fields reflectively, so data can still be null.
 */
package com.redmadrobot.data.entity

import com.google.gson.annotations.SerializedName

data class NWStatusShell(
    @SerializedName("data") val data: NWStatus
)
