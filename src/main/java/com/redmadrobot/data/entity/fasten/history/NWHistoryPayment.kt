/*
 * Gson-mapped payment part of an order's details: a paid flag plus state, type and name strings,
 * each of which may be null.
 */
package com.redmadrobot.data.entity.fasten.history

import com.google.gson.annotations.SerializedName

class NWHistoryPayment(@SerializedName("paid") val paid: Boolean?,
                       @SerializedName("state") val state: String?,
                       @SerializedName("type") val type: String?,
                       @SerializedName("name") val name: String?)
