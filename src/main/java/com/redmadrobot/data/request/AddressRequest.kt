/*
 * Holds an address for Gson to write into a JSON request body, each private field going out under
 * the key in its SerializedName annotation; only addressText and point must be non-null.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order_creation.NWGeoPoint

class AddressRequest(
    @SerializedName("region_id") private val regionId: String?,
    @SerializedName("address_text") private val addressText: String,
    @SerializedName("entrance") private val entrance: String?,
    @SerializedName("description") private val description: String?,
    @SerializedName("comment") private val comment: String?,
    @SerializedName("point") private val point: NWGeoPoint
)
