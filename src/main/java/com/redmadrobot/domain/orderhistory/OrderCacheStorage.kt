/*
 * Declares a cache of order data that saves statuses by id, deletes by order id and returns a
 * cached entry as a ProblemDetails through a Maybe.
 */
package com.redmadrobot.domain.orderhistory

import com.redmadrobot.taxi.feedback.ProblemDetails
import io.reactivex.Maybe
import org.json.JSONException

interface OrderCacheStorage {
    @Throws(JSONException::class)
    fun restoreCache()
    fun saveOrderStatus(id: Int, status: String)
    fun deleteOrder(orderId: String)
    fun isCacheEmpty(): Boolean
    fun getCachedOrder(orderId: String): Maybe<ProblemDetails>
}
