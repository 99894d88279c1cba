package com.redmadrobot.app.presentation.map

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.taxi.location.LatLngBounds2
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

interface TracksPresenter {
    fun start()
    fun stop()
    /**
     * Starts loading tracks around the given point; disposing the result stops loading.
     */
    fun subscribe(position: LatLng, span: LatLngBounds2): Disposable
    fun setMap(map: GoogleMap)

    fun observeCount(): Observable<Int>

    /**
     * Releases for good what the presenter holds; it is not used after this.
     */
    fun destroy() {}
}
