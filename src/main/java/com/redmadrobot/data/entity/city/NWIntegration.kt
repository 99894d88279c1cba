/*
 * Gson model of an integration entry for a region, holding a region id, a name and a nested
 * attributes object. Other code refers to the nested type as NWIntegration.NWAttributes.
 */
package com.redmadrobot.data.entity.city

import com.google.gson.annotations.SerializedName

class NWIntegration(
    @SerializedName("region_id") val regionId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("attributes") val attributes: NWAttributes?
) {
    /**
     * Every attribute is nullable, so absent keys stay null. cargoMinimalCost is read as Int, and
     * a fractional JSON number there makes Gson fail to parse.
     */
    class NWAttributes(
        @SerializedName("cargo_call_center_phone") val cargoCallCenterPhone: String?,
        @SerializedName("cargo_website_url") val cargoWebsiteUrl: String?,
        @SerializedName("cargo_minimal_cost") val cargoMinimalCost: Int?,
        @SerializedName("food_ext_city_id") val foodExtCityId: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("webview_url") val webviewUrl: String?
    )
}
