/*
 * Requests a token for an order state; the card token may be null.
 */
package com.redmadrobot.domain.repository.tokens

import com.redmadrobot.domain.order.model.CreateOrderState
import io.reactivex.Single

interface TokenProvider {
    fun requestToken(state: CreateOrderState, cardToken: String?): Single<String>
}
