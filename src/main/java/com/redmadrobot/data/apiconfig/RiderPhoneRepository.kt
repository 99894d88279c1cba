/*
 * Implements PlaceSaver by posting a consent summary for a phone number to the rider API, with the
 * platform label picked from the city's backend type.
 */
package com.redmadrobot.data.apiconfig

import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.request.SummaryRequest
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.domain.repository.places.lookup.PlaceSaver
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.model.order.type.ServiceType
import io.reactivex.Completable

class RiderPhoneRepository(
    private val riderApi: TripApiProvider<RiderApi>,
) : PlaceSaver {

    override fun savePlace(city: CityConfig, data: String?): Completable {
        // Null or blank data completes at once, with no network call.
        if (data.isNullOrBlank()) return Completable.complete()

        val request = SummaryRequest(
            phone = if (data.startsWith("+7")) data else "+7${data}",
            application = "VezetAndroid",
            platform = if (city.backendType == ServiceType.VEZET) "vezet" else "vezet20"
        )

        return riderApi.provide().postConsent(request)
    }

    companion object
}
