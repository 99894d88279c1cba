/*
 * Route of x/y points that Gson writes out; its type defaults to jam, and each point's type
 * defaults to pedo.
 */
package com.redmadrobot.data.route.geometry

import com.google.gson.annotations.SerializedName

class TrafficRoute(
    @SerializedName("points")
    private val points: List<RoutePoint>,
    @SerializedName("type")
    private val type: String = "jam"
) {
    /**
     * The coordinates are private and serialized under the keys x and y.
     */
    class RoutePoint(
        @SerializedName("x")
        private val xCoord: Double,
        @SerializedName("y")
        private val yCoord: Double,
        @SerializedName("type")
        private val type: String = "pedo"
    )
}
