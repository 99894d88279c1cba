/*
 * Gson model of a city whose fields are declared non-null, though Gson's reflective parsing can
 * still leave them null when keys are missing.
 */
package com.redmadrobot.data.entity.city

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.order_creation.NWGeoPoint
import com.redmadrobot.geo.MapProvider

class NWFastenCity(
    @SerializedName("rutaxi_id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("center") val center: NWGeoPoint,
    @SerializedName("map_type") val mapType: MapProvider,
    @SerializedName("region_id") val regionId: String,
    @SerializedName("call_center_phone") val operatorPhone: String,
    @SerializedName("customer_support_phone") val supportPhone: String,
    @SerializedName("geo_service_type") val geoServiceType: NWGeoServiceType?
)
