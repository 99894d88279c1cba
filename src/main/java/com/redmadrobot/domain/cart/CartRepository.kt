/*
 * Fetches a cart's items as Place2 values, or empties the cart, each keyed by a string cart id.
 */
package com.redmadrobot.domain.cart

import com.redmadrobot.analytics.maps.address.Place2
import com.redmadrobot.analytics.maps.address.Place2 as Place
import io.reactivex.Completable
import io.reactivex.Single

interface CartRepository {

    fun getCartItems(cartId: String): Single<List<Place2>>

    fun clearCart(cartId: String): Completable
}
