/*
 * Declares Retrofit endpoints for address suggestion, region lookup and building geocoding. Each
 * call returns an RxJava Single that emits one parsed response or an error. Most query values have
 * defaults, so Kotlin callers usually pass only the search text or the point.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.response.route.SearchResponse
import com.redmadrobot.data.api.place.PlaceResponse
import com.redmadrobot.data.api.place.VenueResponse
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface GeoSearchService {

    /**
     * A null regionId leaves region_id out of the query. By default up to 100 suggestions come
     * back in one page.
     */
    @GET("suggest/endpoint/list")
    fun suggestAddress(
            @Query("q") query: String,
            @Query("region_id") regionId: Int? = null,
            @Query("page_size") pageSize: Int = 100,
            @Query("key") key: String = "YOUR_GEO_API_KEY"
    ): Single<PlaceResponse>

    /**
     * key comes first and has a default, while latLon has none, so Kotlin callers must pass latLon
     * by name. Its SearchResponse is the api.search type, not the route type imported above.
     */
    @GET("region/search")
    fun getRegion(
            @Query("key") key: String = "YOUR_GEO_API_KEY",
            @Query("q") latLon: String
    ): Single<com.redmadrobot.data.api.search.SearchResponse>

    /**
     * With page_size 1 and fields items.address, only one building's address near point is
     * requested.
     */
    @GET("geo/search")
    fun searchPlaceByRadius(
            @Query("key") key: String = "YOUR_GEO_API_KEY",
            @Query("point") point: String,
            @Query("radius") radius: Float = 100f,
            @Query("type") type: String = "building",
            @Query("page_size") pageSize: Int = 1,
            @Query("fields") fields: String = "items.address"
    ): Single<VenueResponse>

    @GET("geo/search")
    fun getGeoCodeAddressFullInfo(
        @Query("q") query: String,
        @Query("region_id") regionId: Int? = null,
        @Query("page_size") pageSize: Int = 1,
        @Query("key") key: String = "YOUR_GEOCODER_API_KEY",
        @Query("fields") fields: String = "items.geometry.selection,items.address",
        @Query("type") type: String = "building"
    ): Single<SearchResponse>

    /**
     * Same query as getGeoCodeAddressFullInfo, but without items.address in fields, so only the
     * geometry selection comes back.
     */
    @GET("geo/search")
    fun getGeoCodeBuilding(
        @Query("q") query: String,
        @Query("region_id") regionId: Int? = null,
        @Query("page_size") pageSize: Int = 1,
        @Query("key") key: String = "YOUR_GEOCODER_API_KEY",
        @Query("fields") fields: String = "items.geometry.selection",
        @Query("type") type: String = "building"
    ): Single<SearchResponse>
}
