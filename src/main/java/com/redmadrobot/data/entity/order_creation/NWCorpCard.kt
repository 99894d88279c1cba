/*
 * Corporate card credentials sent with an order; the comment property maps to the JSON key name.
 */
package com.redmadrobot.data.entity.order_creation

import com.google.gson.annotations.SerializedName

class NWCorpCard(@SerializedName("login") val login: String, @SerializedName("password") val password: String, @SerializedName("name") val comment: String?)
