/*
 * Stateless singleton route sent by FavoritesPresenterImpl.openFavorites.
 */
package com.redmadrobot.domain.favorites.routing

object ShowFavorites : Route()
