/*
 * Resolves an address text in the context of an order, emitting one string.
 */
package com.redmadrobot.domain.geo

import com.redmadrobot.b.e.order.Order
import io.reactivex.Single

interface AddressResolver {

    fun resolveAddress(address: String, order: Order): Single<String>
}
