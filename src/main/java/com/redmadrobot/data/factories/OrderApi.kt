/*
 * Declares the order, favourites, history and bank-card endpoints, and many of them take the city
 * as a query value. Calls returning Single of DataResponse fail with HttpException on a non-2xx
 * status. Tips, card deletion and payment return Completable, which discards any response body.
 * All paths are relative, so they resolve under the factory's base URL.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.request.CityRequest
import com.redmadrobot.data.request.ObjectInfoRequest
import com.redmadrobot.data.request.PaymentRequest
import com.redmadrobot.data.request.RatingRequest
import com.redmadrobot.data.api.factories.request.ServiceTypeRequest
import com.redmadrobot.data.response.BankCardsResponse
import com.redmadrobot.data.response.DataResponse
import com.redmadrobot.data.response.FavoritesResponse
import com.redmadrobot.data.response.FullInfoPointsResponse
import com.redmadrobot.data.response.OrderIdResponse
import com.redmadrobot.data.response.OrderListResponse
import com.redmadrobot.data.response.OrderResponse
import com.redmadrobot.data.response.OrdersResponse
import com.redmadrobot.data.response.RouteCostResponse
import com.redmadrobot.data.response.UrlResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface OrderApi {
    /**
     * Retrofit URL-encodes path values, so an id such as a/b is sent as a%2Fb rather than adding a
     * path segment.
     */
    @POST("order/{id}/tips/")
    fun addOrderTips(@Path("id") id: String, @Body request: PaymentRequest): Completable

    /**
     * The favourite id is an Int, while order ids are Strings, and only the DataResponse wrapper
     * carries information back.
     */
    @DELETE("favorites/{id}/")
    fun deleteFavourite(
        @Path("id") id: Int,
        @Query("city") city: String,
    ): Single<DataResponse<Unit>>

    @POST("favorites/")
    fun addFavourite(@Body placeRequest: ObjectInfoRequest): Single<DataResponse<Unit>>

    @POST("cost/")
    fun estimateOrderCost(@Body request: ServiceTypeRequest): Single<DataResponse<RouteCostResponse>>

    @GET("history/points/")
    fun getHistoryPoints(
        @Query("city") city: String
    ): Single<DataResponse<FullInfoPointsResponse>>

    /**
     * Paged history: for example, page=2 and perPage=20 send page=2&per-page=20, with
     * orderExpandFields as the expand list.
     */
    @GET("history/")
    fun getHistory(
        @Query("city") city: String,
        @Query("page") page: Int,
        @Query("per-page") perPage: Int,
        @Query("expand") expand: String = orderExpandFields
    ): Single<DataResponse<OrderListResponse>>

    /**
     * Posts a CityRequest to the order's review/cancel path, with no rating attached as addReview
     * does.
     */
    @POST("order/{id}/review/cancel/")
    fun finishOrder(
        @Path("id") id: String,
        @Body request: CityRequest
    ): Single<DataResponse<Unit>>

    @POST("order/{id}/review/")
    fun addReview(
        @Path("id") id: String,
        @Body request: RatingRequest
    ): Single<DataResponse<Unit>>

    @GET("favorites/")
    fun getFavourites(
        @Query("city") city: String,
        @Query("expand") expand: String = "object"
    ): Single<DataResponse<FavoritesResponse>>

    /**
     * Uses the same history path as getHistory but sends no paging, adds currents=1, and appends
     * ,wait_time so that expand ends in payments,wait_time.
     */
    @GET("history/")
    fun getCurrentOrders(
        @Query("city") city: String,
        @Query("expand") expand: String = orderExpandFields + ",wait_time",
        @Query("currents") currents: Int = 1
    ): Single<DataResponse<OrdersResponse>>

    /**
     * The expand default is read from orderExpandFields on every call rather than fixed when the
     * interface is created.
     */
    @GET("order/{id}/")
    fun getOrder(
        @Path("id") orderId: String,
        @Query("city") city: String,
        @Query("expand") expand: String = orderExpandFields
    ): Single<DataResponse<OrderResponse>>

    @POST("order/")
    fun createOrder(@Body request: ServiceTypeRequest): Single<DataResponse<OrderIdResponse>>

    @GET("card/")
    fun getCard(
        @Query("city") city: String
    ): Single<DataResponse<BankCardsResponse>>

    /**
     * Removes the order with DELETE on its own path, whereas cancelOrder POSTs to a cancel
     * subpath; both return DataResponse<Unit>.
     */
    @DELETE("order/{id}/")
    fun deleteOrder(
        @Path("id") orderId: String,
        @Query("city") city: String
    ): Single<DataResponse<Unit>>

    /**
     * PATCH on the card path takes only the city and returns a UrlResponse.
     */
    @PATCH("card/")
    fun updateCard(
        @Query("city") city: String
    ): Single<DataResponse<UrlResponse>>

    @POST("order/{id}/cancel/")
    fun cancelOrder(
        @Path("id") orderId: String,
        @Query("city") city: String
    ): Single<DataResponse<Unit>>

    /**
     * The card identifier goes in a query value rather than the path, and the Completable
     * completes only on success.
     */
    @DELETE("card/")
    fun deleteCard(
        @Query("city") city: String,
        @Query("card") card: String
    ): Completable

    /**
     * Completes on a 2xx status and ignores any body.
     */
    @POST("order/{id}/pay/")
    fun payOrder(
        @Path("id") orderId: String,
        @Query("city") city: String
    ): Completable
}
