/*
 * Declares a stream that emits lists of car locations for a given map position.
 */
package com.redmadrobot.domain.tracks

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.domain.entity.track.CarLocation
import io.reactivex.Flowable

interface TracksProvider {
    fun observeTracks(position: LatLng): Flowable<List<CarLocation>>
}
