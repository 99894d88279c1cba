/*
 * An Rx mapping function that turns a list of search results into a Maybe holding its first point,
 * but only when that point has an address.
 */
package com.redmadrobot.domain.orders.impl

import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Maybe
import io.reactivex.functions.Function

class FirstNamedAddressMapper : Function<List<FullInfoPoint>, Maybe<FullInfoPoint>> {

    @Suppress("MemberVisibilityCanBePrivate")
    companion object {

        val instance = FirstNamedAddressMapper()
    }

    override fun apply(t: List<FullInfoPoint>): Maybe<FullInfoPoint> {
        return pickFirstNamedAddress(t)
    }

    fun pickFirstNamedAddress(addresses: List<FullInfoPoint>): Maybe<FullInfoPoint> {
        // Only the first element is checked. For [unnamed, named], the result is empty rather than
        // the second point, and an empty list also gives Maybe.empty().
        return addresses.firstOrNull()?.takeIf { !it.point.address.isNullOrEmpty() }
            ?.let { Maybe.just(it) }
            ?: Maybe.empty()
    }

}
