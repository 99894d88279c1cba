/*
 * Streams live car positions for a tariff and city point. A server-side cars subscription is
 * created first, and only after it completes is the socket stream for zone-tracking responses
 * observed. Each socket message's car list becomes CarLocations stamped with the current time.
 * When the stream ends, fails or is cancelled, the server subscription is deleted with a blocking
 * call.
 */
package com.redmadrobot.data.di.orders

import com.redmadrobot.domain.entity.track.CarLocation
import com.redmadrobot.domain.entity.track.TariffCityPoint
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.socket.SocketClient
import com.redmadrobot.data.entity.fasten.tracks.NWCarPosition
import com.redmadrobot.data.entity.fasten.tracks.NWTracksResponse
import com.redmadrobot.data.entity.socket.SocketResponseMessageType
import com.redmadrobot.data.track.mapper.CarPositionMapper
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.nearby.NearbyObserver
import timber.log.Timber
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

class FastenTracksRepository(
    private val fastenRiderApi: TripApiProvider<RiderApi>,
    private val rxSocketManager: SocketClient
) : NearbyObserver {

    /**
     * doOnTerminate covers completion and errors, including a failed createCarsSubscription, while
     * doOnCancel covers downstream disposal; unsubscribeOn moves the blocking delete to the io
     * scheduler on cancellation.
     */
    override fun observeNearby(tracksRequestParams: TariffCityPoint): Flowable<List<CarLocation>> {
        return fastenRiderApi.provide().createCarsSubscription(CarPositionMapper.mapRequest(tracksRequestParams))
            .andThen(observeSocketTracks())
            .doOnTerminate { unsubscribeFromTracks() }
            .doOnCancel { unsubscribeFromTracks() }
            .unsubscribeOn(Schedulers.io())
    }

    /**
     * BUFFER keeps every socket message when the consumer is slower, so a backed-up consumer makes
     * the buffer grow without bound.
     */
    private fun observeSocketTracks(): Flowable<List<CarLocation>> {
        return rxSocketManager.observe(
            NWTracksResponse::class,
            SocketResponseMessageType.CUSTOMER_TRACKING_CARS_BY_ZONE_COORD_RESP
        )
            .map { it.cars.requireNotNull("cars") }
            .map { it.toTracks() }
            .toFlowable(BackpressureStrategy.BUFFER)
    }

    /**
     * The clock is read separately for each car, so cars from one message may carry timestamps a
     * few milliseconds apart.
     */
    private fun List<NWCarPosition>.toTracks(): List<CarLocation> {
        return map { CarPositionMapper.mapCarPosition(System.currentTimeMillis(), it) }
    }

    // Blocks until the server subscription is removed; a failure is only logged
    private fun unsubscribeFromTracks() {
        // retry(1) allows one more attempt after a failure; blockingGet then returns the last
        // error, or null on success.
        fastenRiderApi.provide().deleteCarsSubscription()
            .retry(1)
            .blockingGet()
            ?.also { Timber.d(it, "Unsubscribe from tracks error") }
    }
}
