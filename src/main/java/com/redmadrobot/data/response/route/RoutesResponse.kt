/*
 * Gson model for a route result. Each Route has optional walking segments at its start and end, a
 * list of maneuvers and a total duration. Geometry reaches the caller as selection strings: one
 * per pedestrian path and a list per maneuver's outgoing path. Any level may be null, so callers
 * must walk the tree with safe calls.
 */
package com.redmadrobot.data.response.route

import com.google.gson.annotations.SerializedName

class RoutesResponse {
    @SerializedName("result")
    var result: List<Route>? = null
        private set
    
    class Route {
        @SerializedName("begin_pedestrian_path")
        var beginPedestrianPath: PedestrianPath? = null
            private set
        @SerializedName("end_pedestrian_path")
        var endPedestrianPath: PedestrianPath? = null
            private set
        @SerializedName("maneuvers")
        var maneuvers: List<Maneuver>? = null
            private set
        /**
         * Declared as Long rather than Int, so large durations are read without truncation.
         */
        @SerializedName("total_duration")
        var totalDuration: Long? = null
            private set
    }
    
    class PedestrianPath {
        @SerializedName("geometry")
        var geometry: RouteSelection? = null
            private set
    }
    
    class Maneuver {
        @SerializedName("outcoming_path")
        var outcomingPath: OutcomingPath? = null
            private set
    }
    
    class OutcomingPath {
        @SerializedName("geometry")
        var geometry: List<RouteSelection>? = null
            private set
    }
    
    /**
     * Wraps one geometry selection string and is shared by pedestrian paths and outgoing maneuver
     * paths.
     */
    class RouteSelection {
        @SerializedName("selection")
        var selection: String? = null
            private set
    }
}
