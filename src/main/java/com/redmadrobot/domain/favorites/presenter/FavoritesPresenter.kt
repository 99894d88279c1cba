/*
 * Presenter for the favorites screen that takes its favorite-adding behavior from
 * BaseFavoriteAdder, built from the event repository and analytics tracker passed in, and
 * implements both FavoritesView calls by delegating to the injected router.
 */
package com.redmadrobot.domain.favorites.presenter

import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.favorites2.BaseFavoriteAdder
import com.redmadrobot.domain.favorites.view.FavoritesView
import com.redmadrobot.domain.repository.events.EventRepository
import f.a.a.f_2

class FavoritesPresenter(
    private val router: f_2,
    favoritesRepository: EventRepository,
    analyticsEventSender: AnalyticsTracker
) : BaseFavoriteAdder(favoritesRepository, analyticsEventSender), FavoritesView {

    override fun showFavorites() {
        router.c()
    }

    override fun closeFavorites() {
        router.c()
    }
}
