/*
 * Posts a traffic route to the carrouting path for a city and receives the routes response; the
 * city is URL-encoded into a path segment, and Kotlin callers may override the key query's fixed
 * default.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.route.geometry.TrafficRoute
import com.redmadrobot.data.response.route.RoutesResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RoutingApi {
    @POST("carrouting/4.0.0/{city}")
    fun getRouting(
        @Path("city") city: String,
        @Body request: TrafficRoute, @Query("key") key: String = "YOUR_2GIS_API_KEY"
    ): Single<RoutesResponse?>
}
