/*
 * Contract for the favorite search flow's navigation point stream, its reset, the current point,
 * and the lookup that turns a favorite address into a full point.
 */
package com.redmadrobot.domain.favorites2

import com.redmadrobot.app.model.Address2 as FavoriteAddress
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Observable
import io.reactivex.Single

interface FavoriteSearchState {
    fun navPointStream(): Observable<NavPoint>
    fun setNavPoint(navPoint: NavPoint)
    fun reset()
    fun getCurrentAddress() : FullInfoPoint?
    fun findNearestAddress(favoriteAddress : FavoriteAddress) : Single<FullInfoPoint>
}
