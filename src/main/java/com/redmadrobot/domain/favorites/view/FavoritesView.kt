/*
 * Extends FavoriteAdder's contract with showing and closing the favorites screen.
 */
package com.redmadrobot.domain.favorites.view

import com.redmadrobot.domain.favorites2.FavoriteAdder

interface FavoritesView : FavoriteAdder {
    fun showFavorites()

    fun closeFavorites()
}
