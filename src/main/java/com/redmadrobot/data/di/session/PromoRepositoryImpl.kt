/*
 * Loads promo details from the rider API. It caches one mapped promo per order id and adds each
 * fetched promo list to an in-memory list.
 */
package com.redmadrobot.data.di.session

import com.redmadrobot.taxi.feedback.ProblemDetails
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.promo.mapper.PromoMapper
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.profile.ProfileRepository
import io.reactivex.Single

class PromoRepositoryImpl(
    private val api: TripApiProvider<RiderApi>,
    private val cityHolder: MapController
) : ProfileRepository {

    // Mapped promos keyed by order id
    private val cache = hashMapOf<String, ProblemDetails>()

    /**
     * getProfiles appends every non-empty result here, so the contents build up across calls.
     */
    private val promos = mutableListOf<ProblemDetails>()

    override fun getProfile(orderId: String): Single<ProblemDetails> {
        // A hit returns without a network call. Only successful results are stored, so after an
        // error the next call requests again.
        return if (orderId in cache) {
            Single.just(cache[orderId]!!)
        } else {
            // The id of the current order is read from cityHolder when this method is called and
            // passed as the first argument.
            val cityId = cityHolder.getCurrentOrder().id
            api.provide()
                .getExternalPromo(cityId, orderId)
                .map { PromoMapper.map(it) }
                .doOnSuccess { cache[orderId] = it }
        }
    }

    override fun getProfiles(): Single<List<ProblemDetails>> {
        return api.provide()
            .getExternalPromocodes()
            .map { PromoMapper.mapList(it) }
            .doOnSuccess { if (it.isNotEmpty()) promos.addAll(it) }
    }
}
