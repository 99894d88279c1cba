/*
 * Builds a suggested Route from the given position to the location returned by findNearestStore,
 * then writes the tariff, the origin and the destination into the create-order state. Each end of
 * the route goes through a nearby address search, a filter that keeps the first named result, and
 * coordinate stamping. If either end cannot be resolved, no route is emitted and no state is
 * written.
 */
package com.redmadrobot.domain.orders.impl

import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.b.e.order.Route
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import io.reactivex.Maybe
import io.reactivex.rxkotlin.Maybes

class AddressResolver(
    private val historyRepository: CatalogRepository,
    private val addressInteractor: AddressSearch,
    private val cityHolder: MapController,
    private val createOrderStateStore: CreateOrderInteractor
) {

    /**
     * Resolves addresses for the current and the suggested position and sets them as route points
     */
    fun getSuggestedAddress(currentPosition: LatLng): Maybe<Route> {
        // If findNearestStore completes empty, the whole Maybe completes empty and the doOnSuccess
        // block below never runs.
        return historyRepository.findNearestStore(currentPosition)
            .flatMap { suggested ->
                Maybes.zip(
                    findNearestAddress(currentPosition),
                    findNearestAddress(suggested)
                ) { from, to -> Route(from = from, to = to) }
            }.doOnSuccess { route ->
                cityHolder.selectedAddress?.let {
                    // The tariff is set only when a selected address exists; otherwise setTariff
                    // is not called at all.
                    createOrderStateStore.setTariff(it)
                }
                createOrderStateStore.setPoint(route.from)
                createOrderStateStore.addAddress(route.to)
            }
    }

    /**
     * Any search error becomes an empty completion, so one failed lookup makes the zip above
     * complete empty instead of failing. The location is stamped onto the result because the
     * search may return a point without these exact coordinates.
     */
    private fun findNearestAddress(location: LatLng): Maybe<FullInfoPoint> {
        return addressInteractor.searchNearby(location.latitude, location.longitude)
            .flatMapMaybe(FirstNamedAddressMapper.instance)
            .map(AddressLocationAttacher(location))
            .onErrorComplete()
    }

}
