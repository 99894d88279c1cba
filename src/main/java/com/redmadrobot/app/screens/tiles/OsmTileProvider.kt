/*
 * Supplies 256-pixel map tiles by filling the osm_tile_url template with zoom, x and y. A zoom
 * outside 2..18 or a URL that fails to parse yields null, which means no tile.
 */
package com.redmadrobot.app.screens.tiles

import com.google.android.gms.maps.model.UrlTileProvider
import com.redmadrobot.domain.contract.StringResolver
import java.net.MalformedURLException
import java.net.URL
import ru.rutaxi.vezet.R

/**
 * Tile provider used when app uses Google map with OSM data.
 */
class OsmTileProvider internal constructor(private val resourceManager: StringResolver) : UrlTileProvider(256, 256) {

    override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
        if (!isValidZoom(zoom)) return null

        val osmTileUrl = resourceManager.getString(R.string.osm_tile_url)
        // Placeholders are filled by position, so the template must expect zoom first, then x,
        // then y.
        val urlString = String.format(osmTileUrl, zoom, x, y)
        var url: URL? = null
        try {
            url = URL(urlString)
        } catch (malformedURLException: MalformedURLException) {
            // url stays null
        }
        return url
    }

    private fun isValidZoom(zoom: Int): Boolean {
        // The range is inclusive: zoom 2 and 18 pass, while 1 and 19 return null.
        return 2 <= zoom && 18 >= zoom
    }

    companion object
}
