/*
 * Gson-mapped pair of token strings read from the JSON keys "llt" and "slt".
 */
package com.redmadrobot.data.entity.fasten.auth

import com.google.gson.annotations.SerializedName

class NWFastenTokens(@SerializedName("llt") val llt: String,
                     @SerializedName("slt") val slt: String)
