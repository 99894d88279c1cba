/*
 * Bundles a Tariff, a CityConfig and a LatLng point into one read-only value.
 */
package com.redmadrobot.domain.entity.track

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.taxi.tariff.Tariff

class TariffCityPoint(
        val tariff: Tariff,
        val city: CityConfig,
        val point: LatLng
)
