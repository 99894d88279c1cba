package com.redmadrobot.geo

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.model.order.type.ServiceType

/**
 * mapType and tag (the backend type) are var, so a config's map or backend can change after
 * creation.
 */
class CityConfig(
    val regionId: String,
    val displayName: String,
    var mapType: MapProvider,
    val center: LatLng,
    val operatorPhone: String?,
    val currency: Currency,
    val enabled: Boolean,
    var tag: ServiceType = ServiceType.VEZET,
    val supportPhone: String? = null,
    val geoService: GeoService,
    val fastenRegionId: String? = null
) {
    /**
     * The other names the screens and interactors read the same values under.
     */
    val id: String
        get() = regionId
    val cityId: String
        get() = regionId
    val orderId: String
        get() = regionId
    val name: String
        get() = displayName
    val cityName: String
        get() = displayName
    val comment: String?
        get() = fastenRegionId
    val backendType: ServiceType
        get() = tag
    val geoServiceType: GeoService
        get() = geoService
    val city: GeoService
        get() = geoService

    companion object {
        /**
         * Fallback config: disabled, centred at 0,0, TWO_GIS maps, VEZET backend, RUB.
         */
        private val DEFAULT = CityConfig("stop", "Stop", MapProvider.TWO_GIS, LatLng(0.0, 0.0), null, Currency.RUB, false, ServiceType.VEZET, geoService = GeoService("GEO_VEZET"))
        fun getDefault(): CityConfig = DEFAULT
    }
}
