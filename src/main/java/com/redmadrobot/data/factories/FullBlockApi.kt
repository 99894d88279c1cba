/*
 * Fetches one unwrapped FullBlockResponse with a single GET, from whatever base URL the building
 * factory supplies.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.entity.full_block.FullBlockResponse
import io.reactivex.Single
import retrofit2.http.GET

interface FullBlockApi {
    // Requests the base URL itself
    @GET(".")
    fun getFullBlock(): Single<FullBlockResponse>
}
