/*
 * Map view contract that pairs showMap and hideMap with a read-only isMapVisible property
 * implementers must supply.
 */
package com.redmadrobot.domain.trip

import com.redmadrobot.model.point.FullInfoPoint

interface MapView2 {

    fun showMap()

    fun showPoint(point: FullInfoPoint)
    fun highlightMarker(index: Int)

    fun hideMap()
    val isMapVisible: Boolean

}
