/*
 * Supplies the favorite addresses by passing straight through to the event repository's fetch
 * call, with no caching, mapping or error handling of its own.
 */
package com.redmadrobot.domain.favorites.impl2

import com.redmadrobot.app.model.Address2 as FavoriteAddress
import com.redmadrobot.domain.favorites2.FavoritesLoader
import com.redmadrobot.domain.repository.events.EventRepository
import io.reactivex.Single

class FavoritesLoaderImpl(
    private val favoritesRepository: EventRepository
) : FavoritesLoader {

    override fun getFavorites(): Single<List<FavoriteAddress>> = favoritesRepository.fetchEvents()

}
