package com.redmadrobot.app.screens.tiles

import com.google.android.gms.maps.model.UrlTileProvider

/**
 * Tile provider used when app uses Google map with empty data.
 */
class EmptyTileProvider : UrlTileProvider(256, 256) {

    /**
     * Null for every tile, so no tile image is ever fetched.
     */
    override fun getTileUrl(x: Int, y: Int, zoom: Int): Nothing? {
        return null
    }

    companion object
}
