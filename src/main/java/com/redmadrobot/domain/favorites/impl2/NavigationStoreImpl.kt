/*
 * Holds the navigation point for the favorite search flow in a replaying subject and turns a
 * chosen favorite into an order address. It looks up places at the favorite's coordinates and
 * writes the first match into the order interactor.
 */
package com.redmadrobot.domain.favorites.impl2

import com.redmadrobot.app.model.Address2 as FavoriteAddress
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.favorites2.FavoriteSearchState
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.repository.events.EventRepository
import com.redmadrobot.domain.places.PlaceRepository
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

class NavigationStoreImpl(
    private val createOrderStateStore: CreateOrderInteractor,
    private val searchRepository: PlaceRepository,
    private val favoritesRepository: EventRepository
) : FavoriteSearchState {

    /**
     * Readable from outside but set only here; reset() swaps in a fresh subject, so subscribers
     * taken from navPointStream() earlier stay on the old one and see no later points.
     */
    var navPointSubject : BehaviorSubject<NavPoint> = BehaviorSubject.create()
        private set

    override fun navPointStream(): Observable<NavPoint> = navPointSubject

    override fun findNearestAddress(favoriteAddress: FavoriteAddress): Single<FullInfoPoint> = searchRepository
        .searchPlaces(favoriteAddress.point.latitude.toString(), favoriteAddress.point.longitude.toString())
        .map { it.first() }
        .doOnSuccess { point ->
            getCurrentAddress()?.let {
                createOrderStateStore.setPoint(it)
            }
            // Copies the favorite's entrance onto the found point, since the place search does not
            // carry it.
            point.enter = favoriteAddress.entrance
            createOrderStateStore.replaceAddress(point, 0)
        }

    override fun setNavPoint(navPoint: NavPoint) {
        navPointSubject.onNext(navPoint)
    }

    override fun reset() {
        navPointSubject = BehaviorSubject.create()
    }

    override fun getCurrentAddress(): FullInfoPoint? = favoritesRepository.currentUser
}
