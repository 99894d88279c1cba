/*
 * Reads a route's integer cost and its optimal_route string; each stays null on its own when its
 * key is absent.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName

class RouteCostResponse {
    @SerializedName("cost")
    var cost: Int? = null
        private set
    @SerializedName("optimal_route")
    var optimalRoute: String? = null
        private set
}
