/*
 * Declares the rider backend's Retrofit endpoints: geo search, tracks, order history, favorite
 * addresses, order sharing, consents, payment methods, version check, trips, promo codes and
 * driver add-ons. Calls that return data give an RxJava Single. Calls that only act give a
 * Completable, which completes on success and errors otherwise; no body is parsed. Paths without a
 * leading slash resolve under the base URL's path, while those starting with "/" replace the base
 * URL's path.
 */
package com.redmadrobot.data.geo.api.backend

import com.redmadrobot.data.api.payment.ExplorerResponse
import com.redmadrobot.data.api.payment.PaymentMethodsResponse
import com.redmadrobot.data.entity.address.public_place.NWPublicPlace
import com.redmadrobot.data.entity.fasten.bank_card.NWAddCardData
import com.redmadrobot.data.entity.fasten.bank_card.NWPaymentToken
import com.redmadrobot.data.entity.fasten.history.NWHistoryOrderDetails
import com.redmadrobot.data.entity.favorites.NWFavoriteAddress
import com.redmadrobot.data.entity.order.NWSuggestInfo
import com.redmadrobot.data.entity.order_creation.NWGeoPoint
import com.redmadrobot.data.entity.order_creation.NWTrack
import com.redmadrobot.data.entity.promo.NWExternalPromo
import com.redmadrobot.data.entity.share.ShareRequest
import com.redmadrobot.data.entity.share.ShareResponse
import com.redmadrobot.data.payment.PaymentToken
import com.redmadrobot.data.request.AddressRequest
import com.redmadrobot.data.request.AddressTypeRequest
import com.redmadrobot.data.request.ClientInfoRequest
import com.redmadrobot.data.request.IssueReportRequest
import com.redmadrobot.data.request.ProductRequest
import com.redmadrobot.data.request.SummaryRequest
import com.redmadrobot.data.response.AddonsResponse
import com.redmadrobot.data.response.DataResponse
import com.redmadrobot.data.response.PointsResponse
import io.reactivex.Completable
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface RiderApi {

    /**
     * The second argument, city2, is sent as the query parameter. A null house leaves that
     * parameter out.
     */
    @GET("geo-proxy/api/public/v1/search")
    fun geoProxySearch(
        @Query("city") city: String,
        @Query("query") city2: String,
        @Query("house") house: String?
    ): Single<DataResponse<PointsResponse>>

    /**
     * Shares its path with createCarsSubscription; only the HTTP method tells removal from
     * creation.
     */
    @DELETE("customer/api/public/v1/cars-subscriptions")
    fun deleteCarsSubscription(): Completable

    @POST("customer/api/public/v1/cars-subscriptions")
    fun createCarsSubscription(@Body productRequest: ProductRequest): Completable

    @POST("jira-ticket/api/public/v1/tickets/")
    fun createJiraTicket(@Body request: IssueReportRequest): Completable

    /**
     * minLat/minLon fill span1_* and maxLat/maxLon fill span2_*, so the two corners must be passed
     * in that order along with the centre lat/lon.
     */
    @GET("passenger-tracks/tracks")
    fun getTracks(
            @Query("city") city: String,
            @Query("lat") lat: Float,
            @Query("lon") lon: Float,
            @Query("span1_lat") minLat: Float,
            @Query("span1_lon") minLon: Float,
            @Query("span2_lat") maxLat: Float,
            @Query("span2_lon") maxLon: Float
    ): Single<List<NWTrack>>

    /**
     * Both ids go into the path; regionId comes before orderId in the URL as well.
     */
    @GET("history/api/public/v1/rider/regions/{regionId}/orders/{orderId}")
    fun getHistoryOrderDetails(
        @Path("regionId") regionId: String,
        @Path("orderId") orderId: String
    ): Single<NWHistoryOrderDetails>

    @PUT("favorite-address/api/public/v2/mobile/addresses/{addressId}")
    fun updateFavoriteAddress(
            @Path("addressId") addressId: String,
            @Body request: AddressRequest?
    ): Completable

    /**
     * Null regionCode, regionId or type drop those filters from the query. The same path is
     * queried by coordinates in searchByLatLng.
     */
    @GET("explorer/api/v2/search")
    fun searchExplorer(
            @Query("query") query: String,
            @Query("region_code") regionCode: String? = null,
            @Query("launch_region_id") regionId: String? = null,
            @Query("type") type: String? = null
    ): Single<ExplorerResponse>

    /**
     * Searches around a point on the same explorer path. distance defaults to 100 when omitted
     * from Kotlin.
     */
    @GET("explorer/api/v2/search")
    fun searchByLatLng(
            @Query("latitude") latitude: Double,
            @Query("longitude") longitude: Double,
            @Query("distance") distance: Int = 100
    ): Single<ExplorerResponse>

    /**
     * Coordinates are passed as strings here, unlike the Float values in getTracks.
     */
    @GET("history/api/public/v2/rider/regions/{regionId}/destinations")
    fun getDestinations(
            @Path("regionId") regionId: String,
            @Query("lat") lat: String,
            @Query("lon") lon: String
    ): Single<NWGeoPoint>

    @GET("favorite-address/api/public/v2/mobile/regions/{regionId}/addresses")
    fun getFavoriteAddresses(
            @Path("regionId") regionId: String
    ): Single<List<NWFavoriteAddress>>

    /**
     * Public places use API v3, while the other favorite-address calls use v2.
     */
    @GET("favorite-address/api/public/v3/mobile/public-places/{regionId}")
    fun getPublicPlaces(
            @Path("regionId") regionId: String
    ): Single<List<NWPublicPlace>>

    /**
     * Same URL and method as postOrderShare. This variant also sends a ShareRequest body. Note
     * that orderId precedes regionId in the path, opposite to the argument order.
     */
    @POST("customer/api/public/v1/orders/{orderId}/regions/{regionId}/share")
    fun shareOrder(
            @Path("regionId") regionId: String,
            @Path("orderId") orderId: String,
            @Body request: ShareRequest?
    ): Single<ShareResponse>

    /**
     * The leading slash makes this path start at the host root rather than under the base URL's
     * path.
     */
    @POST("/rider-personal-data/api/public/v1/consents")
    fun postConsent(@Body request: SummaryRequest): Completable

    /**
     * Posts to the same share URL with no body.
     */
    @POST("customer/api/public/v1/orders/{orderId}/regions/{regionId}/share")
    fun postOrderShare(
            @Path("regionId") regionId: String,
            @Path("orderId") orderId: String
    ): Single<ShareResponse>

    /**
     * Removes the address within its region. createFavoriteAddress and updateFavoriteAddress use
     * paths without the region.
     */
    @DELETE("favorite-address/api/public/v2/mobile/regions/{regionId}/addresses/{addressId}")
    fun deleteFavoriteAddress(
            @Path("regionId") regionId: String,
            @Path("addressId") addressId: String
    ): Completable

    //---- Bank Card
    @GET("rider-srv/api/payment-method")
    fun getCreditCards(): Single<PaymentMethodsResponse>

    /**
     * GET, PUT and POST here share one path and differ only by method: list, update with a
     * PaymentToken, or add card data.
     */
    @PUT("rider-srv/api/payment-method")
    fun updatePaymentMethod(@Body paymentToken: PaymentToken): Completable

    @POST("rider-srv/api/payment-method")
    fun addPayment(@Body bankCardData: NWAddCardData): Completable

    /**
     * Fetches an NWPaymentToken from the token sub-path of the payment-method resource.
     */
    @GET("rider-srv/api/payment-method/token")
    fun getPaymentToken(): Single<NWPaymentToken>

    /**
     * The token is placed in the path, so deleting needs the token of the method to remove.
     */
    @DELETE("rider-srv/api/payment-method/{payment_method_token}")
    fun deletePaymentMethod(@Path("payment_method_token") paymentMethodToken: String): Completable

    /**
     * The result arrives only as completion or error of the Completable.
     */
    @POST("rider-srv/api/management/version/check")
    fun checkVersion(@Body data: ClientInfoRequest): Completable

    /**
     * Unlike update and delete, creation returns the stored NWFavoriteAddress.
     */
    @POST("favorite-address/api/public/v2/mobile/addresses")
    fun createFavoriteAddress(@Body data: AddressTypeRequest): Single<NWFavoriteAddress>

    @POST("history/api/public/v2/rider/regions/{regionId}/trip")
    fun createTrip(
        @Path("regionId") regionId: String,
        @Body suggestInfo: NWSuggestInfo
    ): Completable

    /**
     * The leading slash resolves this from the host root, as with getExternalPromo below.
     */
    @GET("/rider-external-promo/api/public/v1/promocodes")
    fun getExternalPromocodes(): Single<List<NWExternalPromo>>

    @GET("/rider-external-promo/api/public/v1/regions/{regionId}/orders/{orderId}")
    fun getExternalPromo(
        @Path("regionId") regionId: String,
        @Path("orderId") orderId: String
    ): Single<NWExternalPromo>

    /**
     * Both values are sent as query parameters, not path segments.
     */
    @GET("driver-addons/api/public/v1/driver/addon")
    fun getAddons(
        @Query("licensePlate") licensePlate: String,
        @Query("regionId") regionId: String
    ): Single<AddonsResponse>
}
