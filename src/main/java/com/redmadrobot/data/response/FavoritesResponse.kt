/*
 * Gson maps the objects key to the favorites property, so the JSON name differs from the Kotlin
 * name.
 */
package com.redmadrobot.data.response

import com.google.gson.annotations.SerializedName
import com.redmadrobot.data.entity.favorites.NWFavorite

class FavoritesResponse {
    @SerializedName("objects")
    var favorites: List<NWFavorite>? = null
        private set
}
