/*
 * Contract supplying a promo list and the list of active orders.
 */
package com.redmadrobot.domain.home

import com.redmadrobot.b.e.order.Order
import com.redmadrobot.taxi.feedback.ProblemDetails
import io.reactivex.Single

interface ActiveOrdersSource {
    fun getPromos(): Single<List<ProblemDetails>>
    fun getActiveOrders(): Single<List<Order>>
}
