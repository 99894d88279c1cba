/*
 * Declares backend endpoints for the city list, rider sign-in, token refresh, and per-city
 * blocking and integration info. Each call returns an RxJava Single.
 */
package com.redmadrobot.data.geo.api.backend

import com.redmadrobot.data.entity.city.NWBlockingInfo
import com.redmadrobot.data.entity.city.NWIntegration
import com.redmadrobot.data.entity.fasten.auth.NWFastenTokens
import com.redmadrobot.data.request.DeviceRegistrationRequest
import com.redmadrobot.data.request.TokenRequest
import com.redmadrobot.data.response.FastenCitiesResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface BackendResolverApi {

    @GET("backend-resolver/api/public/v1/cities")
    fun getCities(): Single<FastenCitiesResponse>

    @POST("rider-registration/api/public/v1/auth")
    fun signIn(@Body deviceRegistrationRequest: DeviceRegistrationRequest): Single<NWFastenTokens>

    /**
     * Uses PUT rather than signIn's POST, yet returns the same NWFastenTokens type.
     */
    @PUT("rider-identity-provider/api/public/v1/tokens")
    fun refreshTokens(@Body requestTokens: TokenRequest): Single<NWFastenTokens>

    /**
     * Retrofit URL-encodes the id before putting it into the path.
     */
    @GET("backend-resolver/api/public/v1/blocked-cities/{rutaxi_id}")
    fun getBlockedCityInfo(@Path("rutaxi_id") rutaxiId: String): Single<NWBlockingInfo>

    /**
     * The argument named rutaxiId fills the {region} path segment.
     */
    @GET("backend-resolver/api/public/v1/{region}/integrations")
    fun getRegionIntegrations(@Path("region") rutaxiId: String): Single<List<NWIntegration>>

}
