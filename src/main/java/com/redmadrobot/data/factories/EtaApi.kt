/*
 * Requests the estimated arrival for a city and coordinate, sending the Float latitude and
 * longitude in query parameters as their toString text.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.response.DataResponse
import com.redmadrobot.data.response.EtaResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface EtaApi {
    @GET("eta/")
    fun getEta(@Query("city") city: String, @Query("lat") lat: Float, @Query("long") long: Float): Single<DataResponse<EtaResponse>>
}
