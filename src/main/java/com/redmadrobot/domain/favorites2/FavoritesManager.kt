/*
 * Contract for listing and deleting favorite points and for reporting a city change or a
 * selection.
 */
package com.redmadrobot.domain.favorites2

import com.redmadrobot.app.model.NamedPoint
import io.reactivex.Completable
import io.reactivex.Single

interface FavoritesManager {
    fun getFavoriteAddresses() : Single<List<NamedPoint>>
    fun deleteFavorite(id : Int): Completable
    fun setCityChanged(isCityChanged: Boolean)
    fun onFavoriteSelected()
}
