/*
 * Gson model of a response whose "data" array holds explorer points; the list stays null when
 * absent.
 */
package com.redmadrobot.data.api.payment

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.search.NWExplorerPoint

class ExplorerResponse {
    @SerializedName("data")
    val data: List<NWExplorerPoint>? = null
}
