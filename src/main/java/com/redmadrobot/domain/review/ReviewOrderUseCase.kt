/*
 * Declares one operation that submits an order review as a Completable.
 */
package com.redmadrobot.domain.review

import io.reactivex.Completable

interface ReviewOrderUseCase {
    fun execute(orderId: String, rating: Int?, comment: String?, email: String? = null): Completable
}
