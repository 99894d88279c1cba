/*
 * Posts a service-type request to a relative costs path and emits the plain list of order costs,
 * with no DataResponse wrapper.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.api.factories.request.ServiceTypeRequest
import com.redmadrobot.data.entity.order.NWOrderCost
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST
import java.util.ArrayList

interface CostsApi {
    @POST("backend-resolver/api/public/v1/costs")
    fun getCosts(@Body request: ServiceTypeRequest): Single<ArrayList<NWOrderCost>>
}
