/*
 * Gson model of public_place_desc: nullable type and additional strings.
 */
package com.redmadrobot.data.entity.address.public_place

import com.google.gson.annotations.SerializedName

class NWPublicPlaceInfo(
    @SerializedName("type") val type: String?,
    @SerializedName("additional") val additional: String?
)
