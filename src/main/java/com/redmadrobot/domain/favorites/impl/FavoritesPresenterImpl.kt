/*
 * Combines favourite-adding behaviour inherited from BaseFavoriteAdder with two navigation calls
 * sent through Router. The repository and tracker are passed straight to the base-class
 * constructor and are not stored here, so router is the only field this class declares. close
 * sends Dismiss and openFavorites sends ShowFavorites, each as a single navigate call.
 */
package com.redmadrobot.domain.favorites.impl

import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.favorites2.BaseFavoriteAdder
import com.redmadrobot.domain.favorites.FavoritesPresenter
import com.redmadrobot.domain.favorites.routing.Dismiss
import com.redmadrobot.domain.favorites.routing.Router
import com.redmadrobot.domain.favorites.routing.ShowFavorites
import com.redmadrobot.domain.repository.events.EventRepository

class FavoritesPresenterImpl(private val router: Router,
                             favoritesRepository: EventRepository,
                             analyticsEventSender: AnalyticsTracker)
    : BaseFavoriteAdder(favoritesRepository, analyticsEventSender), FavoritesPresenter {

    override fun close() {
        router.navigate(Dismiss)
    }

    override fun openFavorites() {
        router.navigate(ShowFavorites)
    }

}
