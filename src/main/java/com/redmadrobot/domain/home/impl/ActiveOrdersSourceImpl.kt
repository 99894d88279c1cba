/*
 * Supplies promos from the profile repository unchanged and active orders by filtering the route
 * repository's order list.
 */
package com.redmadrobot.domain.home.impl

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.taxi.feedback.ProblemDetails
import com.redmadrobot.domain.home.ActiveOrdersSource
import com.redmadrobot.domain.profile.ProfileRepository
import com.redmadrobot.domain.route.RouteRepository
import io.reactivex.Observable
import io.reactivex.Single

class ActiveOrdersSourceImpl(
    private val orderStatusRepository: RouteRepository,
    private val externalPromoRepository: ProfileRepository
) : ActiveOrdersSource {

    override fun getPromos(): Single<List<ProblemDetails>> = externalPromoRepository.getProfiles()

    override fun getActiveOrders(): Single<List<Order>> = orderStatusRepository.getOrders()
        .flatMapObservable { Observable.fromIterable(it) }
        .filter(Order::isActive)
        .toList()

}
