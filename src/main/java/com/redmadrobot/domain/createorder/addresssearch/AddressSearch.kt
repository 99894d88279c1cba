/*
 * Declares the address lookup used while building an order: free-text and place-id search, a
 * nearby search by coordinates, saved point lists and coordinate resolution, each delivered once
 * as an RxJava Single, plus a clearSearch call that returns nothing.
 */
package com.redmadrobot.domain.createorder.addresssearch

import com.redmadrobot.app.model.Address2
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Single

interface AddressSearch {
  fun search(query: String, city: String?): Single<List<NavPoint>>

  fun getPlaceById(googlePlaceId: String): Single<NavPoint>

  fun searchNearby(latitude: Double, longitude: Double): Single<List<FullInfoPoint>>

  fun getFavorites(): Single<List<NamedPoint>>

  fun getHistory(): Single<List<FullInfoPoint>>

  fun getFavoritePlaces(): Single<List<Address2>>

  fun resolvePoint(navPoint: NavPoint): Single<NavPoint>

  fun clearSearch()
}
