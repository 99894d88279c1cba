/*
 * Contract for loading the saved favorite addresses as a single list.
 */
package com.redmadrobot.domain.favorites2

import com.redmadrobot.app.model.Address2 as FavoriteAddress
import io.reactivex.Single

interface FavoritesLoader {
    fun getFavorites() : Single<List<FavoriteAddress>>
}
