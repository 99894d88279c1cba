/*
 * Gson-mapped trip estimate; each field is null when the JSON omits it.
 */
package com.redmadrobot.data.entity.estimator

import com.google.gson.annotations.SerializedName

class NWDirectionsEstimation(
        @SerializedName("seconds") val seconds: Long?,
        @SerializedName("meters") val meters: Long?
)
