/*
 * Backs the favorites screen by reading and deleting saved points through the event repository. It
 * also reports screen, delete and selection events to the analytics tracker. The city id for those
 * reports is read from the map controller's current order at the moment each call is made.
 */
package com.redmadrobot.domain.favorites.impl2

import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.favorites2.FavoritesManager
import com.redmadrobot.domain.repository.events.EventRepository
import io.reactivex.Completable
import io.reactivex.Single

class FavoritesManagerImpl(
    private val favoritesRepository: EventRepository,
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker
) : FavoritesManager {

    override fun getFavoriteAddresses(): Single<List<NamedPoint>> {
        return favoritesRepository.loadEvents()
    }

    override fun deleteFavorite(id: Int): Completable {
        return favoritesRepository.deleteEvent(id)
            .doOnComplete {
                analyticsEventSender.trackFavoriteDelete()
            }
    }

    override fun setCityChanged(isCityChanged: Boolean) {
        analyticsEventSender.trackFavoriteScreen(cityHolder.currentOrder.cityId, isCityChanged)
    }

    override fun onFavoriteSelected() {
        analyticsEventSender.trackAddressClick(cityHolder.currentOrder.cityId)
    }

}
