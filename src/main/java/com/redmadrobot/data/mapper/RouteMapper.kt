package com.redmadrobot.data.mapper

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.data.route.geometry.TrafficRoute
import com.redmadrobot.data.response.route.RoutesResponse
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.analytics.maps.route.Route

object RouteMapper {

    /**
     * Axes are swapped here: longitude becomes xCoord and latitude becomes yCoord.
     */
    fun toRoute(points: List<LatLng>): TrafficRoute =
        TrafficRoute(points.map { TrafficRoute.RoutePoint(xCoord = it.longitude, yCoord = it.latitude) })

    fun toDomain(source: RoutesResponse.Route): Route {
        val startPedestrianCoordinates =
            source.beginPedestrianPath?.geometry?.selection?.parseLineString()

        val endPedestrianCoordinates =
            source.endPedestrianPath?.geometry?.selection?.parseLineString()

        // The last two maneuvers are left out. Two maneuvers leave nothing, and fewer than two
        // make subList throw. A missing maneuver, path, geometry or selection throws through
        // requireNotNull.
        val fastestPaths = source.maneuvers.requireNotNull("maneuvers")
            .let { it.subList(0, it.size - 2) }
            .map { it.outcomingPath.requireNotNull("path") }
            .map { it.geometry.requireNotNull("geometry") }
            .flatten()
            .map { g -> g.selection.requireNotNull("coordinates") }
            .map { it.parseLineString() }
            .flatten()

        return mutableListOf<LatLng>().apply {
            startPedestrianCoordinates?.let { addAll(it) }
            addAll(fastestPaths)
            endPedestrianCoordinates?.let { addAll(it) }
        }.let { Route(it, source.totalDuration) }
    }

    // Points of a LINESTRING are given as "longitude latitude" pairs
    private fun String.parseLineString() =
        replace("LINESTRING(", "")
            .replace(")", "")
            .split(", ")
            .map { it.split(" ") }
            .map { LatLng(it[1].toDouble(), it[0].toDouble()) }
}
