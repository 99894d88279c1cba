/*
 * Adds close and openFavorites navigation to the FavoriteAdder contract, and
 * FavoritesPresenterImpl routes both through Router.
 */
package com.redmadrobot.domain.favorites

import com.redmadrobot.domain.favorites2.FavoriteAdder

interface FavoritesPresenter : FavoriteAdder {

    fun close()

    fun openFavorites()

}
