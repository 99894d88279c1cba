package com.redmadrobot.domain.contract

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.CityGroup
import com.redmadrobot.geo.CityUrl
import com.redmadrobot.geo.Service
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Observable
import io.reactivex.Single

/**
 * State is read through properties; changes go through setCurrentOrder, setTitle and showOrder.
 */
interface MapController {

    val isReady: Boolean

    val isActive: Boolean

    val currentOrder: CityConfig?

    val tariff: CityUrl?

    val options: List<Service>

    val isLoading: Boolean

    val addresses: List<Tariff>

    val selectedAddress: Tariff?

    fun observeOrders(): Observable<CityConfig>

    fun toLatLng(location: Location): LatLng

    fun isAddressSelected(address: Tariff): Boolean

    fun setCurrentOrder(newOrder: CityConfig?)

    fun setTitle(title: String)

    /**
     * Supplies the order together with its addresses, city URL and options in one call.
     */
    fun showOrder(
        order: CityConfig,
        addresses: List<Tariff>,
        cityUrl: CityUrl,
        options: List<Service>
    )

    /**
     * Each of these emits one CityGroup or an error.
     */
    fun fetchQuote(): Single<CityGroup>

    fun fetchEstimate(): Single<CityGroup>


}
