/*
 * Implements place search on the device through the Google Places SDK and the platform Geocoder.
 * Text search requests address autocomplete predictions, detail lookup fetches one place by its
 * id, and reverse search asks the Geocoder for a single address at the coordinates. Each SDK call
 * reports through success and failure listeners that complete a Single emitter, so no request
 * starts until the returned Single is subscribed. The SDK is initialized in the constructor, which
 * has to happen before any method creates a client.
 */
package com.redmadrobot.data.di.network

import android.content.Context
import android.location.Geocoder
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.redmadrobot.data.mapping.PlaceMapper
import com.redmadrobot.data.mapping.PointMapper
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.places.PlaceRepository
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Single
import io.reactivex.subjects.SingleSubject

/**
 * Place search backed by the Google Places SDK; reverse geocoding goes through [Geocoder].
 * */
class GooglePlacesRepository(
    private val context: Context,
    private val cityHolder: MapController
) : PlaceRepository {

    /**
     * Built on the first reverse search, then reused for the life of the repository.
     */
    private val geocoder: Geocoder by lazy { Geocoder(context) }

    init {
        Places.initialize(context, "YOUR_GOOGLE_PLACES_API_KEY")
    }

    override fun searchPlacesFiltered(
        query: String,
        locationIso2: String?,
        suggest: Boolean
    ): Single<List<NavPoint>> {
        return Single.create { emitter ->
            val center = cityHolder.currentOrder.center
            // A new Places client and a new session token are created for each subscription, so
            // every query is its own autocomplete session.
            val client = Places.createClient(context)
            val token = AutocompleteSessionToken.newInstance()
            val bounds = RectangularBounds.newInstance(center, center)
            // Example: query "Lenina 5" with code "RU" becomes "Lenina 5 RU"; without a code the
            // query is sent unchanged.
            val fullQuery = if (locationIso2 != null) "$query $locationIso2" else query
            val predictionsRequest = FindAutocompletePredictionsRequest.builder()
                .setCountry("ru")
                .setLocationBias(bounds)
                .setQuery(fullQuery)
                .setSessionToken(token)
                .setTypeFilter(TypeFilter.ADDRESS)
                .build()

            client.findAutocompletePredictions(predictionsRequest)
                .addOnSuccessListener { response ->
                    emitter.onSuccess(PlaceMapper.fromPredictions(response.autocompletePredictions))
                }
                .addOnFailureListener(emitter::onError)
        }
    }

    override fun getPlace(googlePlaceId: String): Single<NavPoint> {
        return SingleSubject.create<NavPoint> { emitter ->
            val fields = listOf(
                Place.Field.LAT_LNG,
                Place.Field.ADDRESS,
                Place.Field.ADDRESS_COMPONENTS,
                Place.Field.NAME,
                Place.Field.TYPES
            )
            // The returned Place has only these five fields filled in.
            val request = FetchPlaceRequest.builder(googlePlaceId, fields).build()
            val client = Places.createClient(context)
            client.fetchPlace(request)
                .addOnSuccessListener { emitter.onSuccess(PlaceMapper.fromPlace(it.place)) }
                .addOnFailureListener(emitter::onError)
        }
    }

    override fun searchPlaces(latitude: String, longitude: String): Single<List<FullInfoPoint>> {
        return Single.fromCallable {
            val latDouble = latitude.toDouble()
            val lngDouble = longitude.toDouble()
            val addressList = geocoder.getFromLocation(latDouble, lngDouble, 1)
            val wrapper = LatLngWrapper(LatLng(latDouble, lngDouble))
            listOf(PointMapper.addressToPoint(addressList.first(), wrapper))
        }
    }

    companion object {

    }
}
