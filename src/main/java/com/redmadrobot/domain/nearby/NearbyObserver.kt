/*
 * Streams successive lists of CarLocation near a TariffCityPoint as a Flowable, which supports
 * backpressure.
 */
package com.redmadrobot.domain.nearby

import com.redmadrobot.domain.entity.track.CarLocation
import com.redmadrobot.domain.entity.track.TariffCityPoint
import io.reactivex.Flowable

interface NearbyObserver {
    fun observeNearby(point: TariffCityPoint): Flowable<List<CarLocation>>
}
