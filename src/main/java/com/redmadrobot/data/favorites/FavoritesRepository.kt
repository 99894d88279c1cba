/*
 * Keeps the rider's favourite places in step with two remote back ends. The first is reached
 * through cityUserApi and keyed by the current order's cityId. It serves NamedPoint favourites,
 * and the class keeps them in an in-memory list. The second is reached through fastenRiderApi and
 * keyed by fastenRegionId. It serves Address2 records and caches nothing. loadEvents fills the
 * favorites field on its first success and returns that list afterwards. deleteEvent and
 * updateEventDetails set the field back to null when they complete, so the next loadEvents calls
 * the network again. currentUser only stores a value in currentCity.
 */
package com.redmadrobot.data.favorites

import com.redmadrobot.app.model.Address2
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.data.api.LoginApiServiceProvider
import com.redmadrobot.data.api.TripApiProvider
import com.redmadrobot.data.entity.order_creation.NWGeoPoint
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.data.factories.OrderApi
import com.redmadrobot.data.geo.api.backend.RiderApi
import com.redmadrobot.data.mapper.favorites.FavoriteMapper
import com.redmadrobot.data.request.AddressRequest
import com.redmadrobot.data.request.AddressTypeRequest
import com.redmadrobot.data.request.ObjectInfoRequest
import com.redmadrobot.data.rx.convertSkipErrors
import com.redmadrobot.data.rx.getResponseData
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.contract.StringResolver
import com.redmadrobot.domain.repository.events.EventRepository
import com.redmadrobot.model.point.FullInfoPoint
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class FavoritesRepository(
        private val cityUserApi: LoginApiServiceProvider<OrderApi>,
        private val fastenRiderApi: TripApiProvider<RiderApi>,
        private val cityHolder: MapController,
        private val resourceManager: StringResolver
) : EventRepository {

    /**
     * Reading or writing currentUser only touches currentCity; nothing else in this class reads
     * that field.
     */
    override var currentUser: FullInfoPoint?
        get() = currentCity
        set(value) {
            this.currentCity = value
        }

    /**
     * Null until a loadEvents request succeeds, and null again after a successful delete or
     * update.
     */
    override val cachedEvents: List<NamedPoint>?
        get() = this.favorites

    /**
     * Both backing fields start as null in the init block below.
     */
    private var currentCity: FullInfoPoint?
    private var favorites: List<NamedPoint>?

    init {
        favorites = null
        currentCity = null
    }

    override fun loadEvents(): Single<List<NamedPoint>> {
        val cachedFavorites = this.favorites
        return if (cachedFavorites == null) {
            // cityId is read when loadEvents is called, not when the returned Single is
            // subscribed.
            cityUserApi.provide().getFavourites(cityHolder.currentOrder.cityId)
                    .getResponseData()
                    .map { it.favorites.requireNotNull("favorites") }
                    .flatMapObservable {
                        // Splits the list so each favourite is mapped on its own through
                        // FavoriteMapper.toFavorite via convertSkipErrors. toList then gathers the
                        // results back into one list before it is cached.
                        Observable.fromIterable(it)
                    }
                    .convertSkipErrors { FavoriteMapper.toFavorite(it, resourceManager) }
                    .toList()
                    .doOnSuccess { favorites = it }

        } else {
            // Any non-null cache is returned without a request, including an empty list, because
            // only null triggers a reload.
            Single.just(cachedFavorites)
        }
    }

    override fun deleteEvent(id: Int): Completable {
        // The response body is discarded. The cache is cleared only on completion, so a failed
        // call leaves the old list in place.
        return cityUserApi.provide().deleteFavourite(id, cityHolder.currentOrder.cityId)
                .ignoreElement()
                .doOnComplete { favorites = null }
    }

    /**
     * Sends the edited fields through addFavourite with objectId set to id. The cache is cleared
     * on success, like deleteEvent.
     */
    override fun updateEventDetails(id: Int, house: String?, entrance: String?, name: String?): Completable {
        return cityUserApi.provide()
                .addFavourite(
                        ObjectInfoRequest(
                                objectId = id,
                                house = house,
                                entrance = entrance,
                                name = name,
                                cityId = cityHolder.currentOrder.cityId
                        )
                )
                .ignoreElement()
                .doOnComplete { favorites = null }
    }

    override fun fetchEvents(): Single<List<Address2>> {
        // fastenRegionId!! throws when this method is called, before any Single exists, if the current
        // order has no rider back-end region id.
        return fastenRiderApi.provide().getFavoriteAddresses(cityHolder.currentOrder.fastenRegionId!!)
                .map(FavoriteMapper::toAddresses)
    }

    /**
     * regionId is passed as read, with no non-null assertion, unlike fetchEvents and saveEvent.
     * The created address is mapped by FavoriteMapper.toAddress and is not stored anywhere.
     */
    override fun createEvent(
            address: String,
            addressType: String,
            description: String,
            comment: String,
            entrance: String,
            lat: Double,
            lon: Double
    ): Single<Address2> {
        return fastenRiderApi
                .provide()
                .createFavoriteAddress(
                        AddressTypeRequest(
                                regionId = cityHolder.currentOrder.fastenRegionId,
                                addressText = address,
                                addressType = addressType,
                                description = description,
                                comment = comment,
                                entrance = entrance,
                                point = NWGeoPoint(lat = lat, lon = lon)
                        )
                )
                .map(FavoriteMapper::toAddress)
    }

    /**
     * Sends name as the description field and always sends an empty comment. The target record is
     * chosen by favoriteAddress.addressId.
     */
    override fun saveEventWithLocation(
            favoriteAddress: Address2,
            name: String,
            address: String,
            enter: String,
            lat: Double,
            lon: Double
    ): Completable {
        return fastenRiderApi.provide()
                .updateFavoriteAddress(
                        favoriteAddress.addressId,
                        AddressRequest(
                                regionId = cityHolder.currentOrder.fastenRegionId,
                                addressText = address,
                                entrance = enter,
                                description = name,
                                comment = "",
                                point = NWGeoPoint(lat = lat, lon = lon)
                        )
                )
    }

    /**
     * Calls deleteFavoriteAddress for favoriteAddress.addressId. It asserts a non-null
     * fastenRegionId when the method is called, as fetchEvents does.
     */
    override fun saveEvent(favoriteAddress: Address2): Completable {
        return fastenRiderApi.provide()
                .deleteFavoriteAddress(
                        cityHolder.currentOrder.fastenRegionId!!,
                        addressId = favoriteAddress.addressId)
    }
}
