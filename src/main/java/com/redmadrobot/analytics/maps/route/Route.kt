/*
 * Holds route points and an optional ETA; toString labels it Routing.
 */
package com.redmadrobot.analytics.maps.route

import com.google.android.gms.maps.model.LatLng

data class Route(val points: List<LatLng>, val eta: Long?) {
    override fun toString(): String {
        return "Routing(points=$points, eta=$eta)"
    }
}
