/*
 * Implements address search by handing each call to one injected collaborator. Place lookups go to
 * the place repository, saved lists go to the event and catalog repositories, and coordinate
 * resolution goes to the place details source. Only resolvePoint adds logic of its own: it copies
 * the found coordinates onto the given point and tags failures with that point's full address.
 */
package com.redmadrobot.domain.createorder.addresssearch.impl

import com.redmadrobot.b.e.order.AddressFormatter
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch
import com.redmadrobot.domain.exception.TwoGisSearchException
import com.redmadrobot.domain.repository.events.EventRepository as FavoritesRepository
import com.redmadrobot.domain.repository.catalog.CatalogRepository as HistoryRepository
import com.redmadrobot.domain.places.PlaceDetailsSource
import com.redmadrobot.domain.places.PlaceRepository
import io.reactivex.Single
import io.reactivex.functions.Function

class AddressSearchImpl(
    private val searchRepository: PlaceRepository,
    private val favoritesRepository: FavoritesRepository,
    private val historyRepository: HistoryRepository,
    private val coordinateRepository: PlaceDetailsSource,
    private val analyticsEventSender: AnalyticsTracker
) : AddressSearch {

  override fun getPlaceById(googlePlaceId: String): Single<NavPoint> {
    return searchRepository.getPlace(googlePlaceId)
  }

  override fun search(query: String, city: String?): Single<List<NavPoint>> {
    // The third argument is always false, so callers of search cannot change that flag.
    return searchRepository.searchPlacesFiltered(query, city, false)
  }

  override fun searchNearby(latitude: Double, longitude: Double): Single<List<FullInfoPoint>> {
    // Coordinates are passed on as strings made by Double.toString, so 55.75 becomes "55.75".
    return searchRepository.searchPlaces(latitude.toString(), longitude.toString())
  }

  override fun getFavorites() = favoritesRepository.loadEvents()

  override fun getHistory() = historyRepository.getCatalog()

  override fun getFavoritePlaces() = favoritesRepository.fetchEvents()

  /**
   * Details are looked up by the point's formatted address, not by its coordinates or id.
   */
  override fun resolvePoint(navPoint: NavPoint): Single<NavPoint> = coordinateRepository.getPlaceDetails(navPoint.formattedAddress)
    .map {
      // The NavPoint passed in is changed in place and then returned, so every holder of the
      // argument sees the new coordinates.
      navPoint.coordinates = it
      return@map navPoint
    }
    .onErrorResumeNext(Function<Throwable, Single<NavPoint>> { throwable ->
      // Attach the address that failed to resolve before passing the error on
      if (throwable is TwoGisSearchException) {
        throwable.address = AddressFormatter.getFullAddress(navPoint)
      }
      // Apart from the attached address, the original exception is passed on unchanged, so
      // subscribers still see its own type.
      Single.error(throwable)
    })

  override fun clearSearch() {
    // Clearing a search changes no state here; it only sends an analytics event.
    analyticsEventSender.trackShowEnteredAddresses()
  }
}
