/*
 * Same address shape as AddressRequest plus a required address_type string; Gson writes the
 * private constructor fields under their annotated keys, and regionId, entrance, description and
 * comment may be null.
 */
package com.redmadrobot.data.request

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order_creation.NWGeoPoint

class AddressTypeRequest(
    @SerializedName("region_id") private val regionId: String?,
    @SerializedName("address_text") private val addressText: String,
    @SerializedName("address_type") private val addressType: String,
    @SerializedName("entrance") private val entrance: String?,
    @SerializedName("description") private val description: String?,
    @SerializedName("comment") private val comment: String?,
    @SerializedName("point") private val point: NWGeoPoint
)
