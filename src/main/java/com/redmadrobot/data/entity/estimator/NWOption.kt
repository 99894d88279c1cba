/*
 * Gson-mapped pairing of an option id with its cost id, both declared non-null.
 */
package com.redmadrobot.data.entity.estimator

import com.google.gson.annotations.SerializedName

class NWOption(@SerializedName("option_id") val optionId: String,
               @SerializedName("option_cost_id") val costId: String
)
