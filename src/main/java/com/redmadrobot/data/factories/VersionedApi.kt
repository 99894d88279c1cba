/*
 * Posts a feedback request to the relative v1 path and emits a DataResponse that carries a key
 * response.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.request.FeedbackRequest
import com.redmadrobot.data.response.DataResponse
import com.redmadrobot.data.response.KeyResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface VersionedApi {
    @POST("v1")
    fun sendVersion(@Body request: FeedbackRequest): Single<DataResponse<KeyResponse>>
}
