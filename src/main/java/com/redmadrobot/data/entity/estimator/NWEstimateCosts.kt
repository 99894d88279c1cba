/*
 * Gson-mapped fare range read from "min_fare" and "max_fare"; either may be null.
 */
package com.redmadrobot.data.entity.estimator

import com.google.gson.annotations.SerializedName

class NWEstimateCosts(@SerializedName("min_fare") val minFare: Long?,
                      @SerializedName("max_fare") val maxFare: Long?)
