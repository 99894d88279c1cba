/*
 * Declares a nearby-points lookup that posts a location and a per-city rates list, both wrapped in
 * DataResponse.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.request.LocationRequest2
import com.redmadrobot.data.response.DataResponse
import com.redmadrobot.data.response.NearPointsResponse
import com.redmadrobot.data.response.RatesResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface RatesApi {
    @POST("near/")
    fun getNear(@Body request: LocationRequest2): Single<DataResponse<NearPointsResponse>>

    /**
     * The default expand requests info and extra_charges; Kotlin fills it at the call site, while
     * Java callers must supply it.
     */
    @GET("rates/")
    fun getRates(
        @Query("city") city: String,
        @Query("expand") expand: String = "info, extra_charges",
    ): Single<DataResponse<RatesResponse>>
}
