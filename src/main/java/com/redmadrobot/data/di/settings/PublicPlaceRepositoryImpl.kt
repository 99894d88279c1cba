/*
 * Fetches a region's public places from the rider API and converts them. The latest list is kept
 * in memory so that later reads can skip the request.
 */
package com.redmadrobot.data.di.settings

import com.redmadrobot.analytics.maps.address.Place2
import com.redmadrobot.data.address.convert.PublicPlaceConverter
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.domain.cart.CartRepository
import io.reactivex.Completable
import io.reactivex.Single

class PublicPlaceRepositoryImpl(
    private val riderApi: TripApiProvider<RiderApi>,
    private val publicPlaceConverter: PublicPlaceConverter
) : CartRepository {

    /**
     * Null means nothing is loaded or the last load failed. One list is kept whatever the region,
     * so a cached list is returned for any regionId.
     */
    private var publicPlaces: List<Place2>? = null

    /**
     * On success this replaces the cached list and on error it clears it. The list itself is then
     * dropped, so callers see only completion.
     */
    override fun clearCart(regionId: String): Completable = riderApi.provide()
        .getPublicPlaces(regionId)
        .map { it.map { publicPlaceConverter.convert(it) } }
        .doOnSuccess { publicPlaces = it }
        .doOnError { publicPlaces = null }
        .ignoreElement()

    /**
     * On a miss, the load must finish before the cache is read, and a failed load fails the
     * returned Single.
     */
    override fun getCartItems(regionId: String): Single<List<Place2>> {
        val cache = publicPlaces

        // The cached value is read only after the prefetch has completed
        return cache?.let {
            // A copy is returned so callers cannot change the cached list.
            Single.just(it.toList())
        } ?: clearCart(regionId).andThen(Single.fromCallable { publicPlaces ?: emptyList() })
    }
}
