/*
 * Helpers that fit the camera to a set of points. They build the smallest bounds covering all of
 * them and a camera update sized to the full screen with a padding dimension.
 */
package com.redmadrobot.app.map

import androidx.fragment.app.FragmentActivity
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.redmadrobot.app.util.getRealScreenSize
import ru.rutaxi.vezet.R

fun boundsOf(points: List<LatLng>): LatLngBounds {
    val b = LatLngBounds.Builder()
    for (point in points) {
        b.include(point)
    }
    // build() throws if the list is empty, because no point was included.
    return b.build()
}

fun newBoundsCameraUpdate(activity: FragmentActivity?, bounds: LatLngBounds): CameraUpdate {
    // Without an activity the padding falls back to 0.
    val padding = activity?.resources?.getDimension(R.dimen.map_bounds_padding)?.toInt() ?: 0
    val screenSize = activity.getRealScreenSize()
    return CameraUpdateFactory.newLatLngBounds(bounds, screenSize.x, screenSize.y, padding)
}
