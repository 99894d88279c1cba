/*
 * Exposes an Observable of OrderData, or any subtype of it.
 */
package com.redmadrobot.domain.createorder.addresssearch

import com.redmadrobot.domain.order.OrderData
import io.reactivex.Observable

interface EventSource {
  fun observeEvents(): Observable<out OrderData>
}
