/*
 * Declares one Retrofit POST that sends a card payment request to the anonymous path and emits a
 * single transaction result.
 */
package com.redmadrobot.data.factories

import com.redmadrobot.data.payment.CardPaymentRequest
import com.redmadrobot.data.api.payment.TransactionResult
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface AnonymousApi {
    @POST("anonymous")
    fun requestAnonymous(@Body request: CardPaymentRequest): Single<TransactionResult>
}
