/*
 * Shares an order by recording a share event and then asking the address resolver for a string
 * built from the current city's name and the order.
 */
package com.redmadrobot.domain.share

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.geo.AddressResolver
import com.redmadrobot.geo.isFasten
import io.reactivex.Single

class ShareOrderInteractor(private val cityHolder: MapController,
                           private val shareOrderRepository: AddressResolver,
                           private val analyticsEventSender: AnalyticsTracker) {

    private fun resolveCityName(): String {
        val selectedCity = cityHolder.currentOrder
        // For a fastened city the comment is used and must be non-null, since !! throws otherwise.
        // Other cities use their regionId.
        return if (selectedCity.isFasten()) selectedCity.comment!! else selectedCity.regionId
    }

    fun shareOrder(order: Order): Single<String> {
        analyticsEventSender.trackShare(order)
        return shareOrderRepository.resolveAddress(resolveCityName(), order)
    }
}
