/*
 * Builds a tariff city point from the map controller's state and the given position, then switches
 * to the nearby observer's stream for that point.
 */
package com.redmadrobot.domain.tracks.impl

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.domain.entity.track.CarLocation
import com.redmadrobot.domain.entity.track.TariffCityPoint
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.nearby.NearbyObserver
import com.redmadrobot.domain.tracks.TracksProvider
import io.reactivex.Flowable
import io.reactivex.Single

class TracksProviderImpl(private val tracksRepository: NearbyObserver,
                         private val cityHolder: MapController) : TracksProvider {

    private companion object {}

    override fun observeTracks(position: LatLng): Flowable<List<CarLocation>> {
        // fromCallable defers reading the controller until subscription. The selected address is
        // used if present, else the first of the addresses list. If neither exists, the
        // IllegalStateException becomes an error on the stream.
        return Single.fromCallable {
            TariffCityPoint(
                cityHolder.selectedAddress ?: cityHolder.addresses?.first()
                        ?: throw IllegalStateException("No tariff available"),
                cityHolder.currentOrder, position)
        }.flatMapPublisher { tracksRepository.observeNearby(it) }
    }

}
