/*
 * Declares the code and city endpoints: posting a phone yields a new-user response, patching with
 * a confirmation request yields the user, and the city list returns wrapped in DataResponse.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.request.ConfirmCodeRequest
import com.redmadrobot.data.request.PhoneRequest
import com.redmadrobot.data.response.CitiesResponse
import com.redmadrobot.data.response.DataResponse
import com.redmadrobot.data.response.NewUserResponse
import com.redmadrobot.data.entity.user.NWUser
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Query

interface CityApi {
    @PATCH("code/")
    fun updateCode(@Body request: ConfirmCodeRequest): Single<DataResponse<NWUser>>

    @POST("code/")
    fun createCode(@Body request: PhoneRequest): Single<DataResponse<NewUserResponse>>

    /**
     * Kotlin fills the expand default at the call site, so Retrofit receives it as an ordinary
     * query value; Java callers must pass it.
     */
    @GET("cities/")
    fun getCities(@Query("expand") expand: String = "defaultRate, currency"): Single<DataResponse<CitiesResponse>>
}
