/*
 * Holds the single map target an order screen currently points at: a route, a start or destination
 * point, a city center or a set of markers. Each select method calls reset first, so afterward
 * only the field that matches the new type is non-null. Readers use type to decide which field to
 * read.
 */
package com.redmadrobot.app.presentation.base_order.selection

import androidx.annotation.Dimension
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.taxi.location.CameraPosition2

class OrderSelection {

    var type: SelectionType = SelectionType.DEFAULT
        private set

    var address: CameraPosition2? = null
    var cityCenter: LatLng? = null
        private set
    var fromPoint: LatLng? = null
        private set
    var toPoint: LatLng? = null
        private set

    var route: Route? = null
        private set

    var markers: List<LatLng>? = null
        private set

    /**
     * Set this after a select call, because every select clears it through reset.
     */
    var zoom: Int? = null
    @Dimension
    var padding = 0

    fun selectRoute(value: Route) {
        reset()
        type = SelectionType.ROUTE
        route = value
    }

    fun selectFromPoint(position: LatLng) {
        reset()
        type = SelectionType.FROM_POINT
        fromPoint = position
    }

    fun selectToPoint(position: LatLng) {
        reset()
        type = SelectionType.TO_POINT
        toPoint = position
    }

    fun selectCityCenter(position: LatLng) {
        reset()
        type = SelectionType.CITY_CENTER
        cityCenter = position
    }

    fun selectMarkers(value: List<LatLng>) {
        reset()
        type = SelectionType.MARKERS
        markers = value
    }

    /**
     * Sets type to DEFAULT and clears fromPoint, toPoint, cityCenter, route, markers and zoom. Address and padding
     * keep their values.
     */
    fun reset() {
        type = SelectionType.DEFAULT
        fromPoint = null
        toPoint = null
        cityCenter = null
        route = null
        markers = null
        zoom = null
    }

    /**
     * DEFAULT means no target is selected; route, fromPoint, toPoint, cityCenter and markers are
     * all null in that state.
     */
    enum class SelectionType {
        DEFAULT,
        ROUTE,
        FROM_POINT,
        TO_POINT,
        CITY_CENTER,
        MARKERS
    }

    data class Route(
        val markers: List<LatLng>,
        val straightPath: List<LatLng>
    )
}
