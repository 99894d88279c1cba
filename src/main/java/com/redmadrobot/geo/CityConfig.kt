package com.redmadrobot.geo

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.model.order.type.ServiceType

/**
 * mapType and backendType are var, so a config's map or backend can change after creation.
 */
class CityConfig(
    val id: String,
    val name: String,
    var mapType: MapProvider,
    val center: LatLng,
    val tag: String?,
    val currency: Currency,
    val enabled: Boolean,
    var backendType: ServiceType = ServiceType.VEZET,
    val extraKey: String? = null,
    val geoServiceType: GeoService,
    val comment: String? = null
) {
    companion object {
        /**
         * Fallback config: disabled, centred at 0,0, TWO_GIS maps, VEZET backend, RUB.
         */
        private val DEFAULT = CityConfig("stop", "Stop", MapProvider.TWO_GIS, LatLng(0.0, 0.0), null, Currency.RUB, false, ServiceType.VEZET, geoServiceType = GeoService("GEO_VEZET"))
        fun getDefault(): CityConfig = DEFAULT
    }
}
