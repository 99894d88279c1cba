package com.redmadrobot.domain.favorites2

import com.redmadrobot.data.model.favorites.FavoriteAddress
import io.reactivex.Single

interface FavoritesLoader {
    /**
     * Emits every saved favorite address in one list.
     */
    fun getFavorites() : Single<List<FavoriteAddress>>
}
