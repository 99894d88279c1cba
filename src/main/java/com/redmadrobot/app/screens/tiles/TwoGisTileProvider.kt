/*
 * Supplies 256-pixel map tiles by filling the two_gis_tile_url template with x, y and zoom. A zoom
 * outside 2..18 or a URL that fails to parse yields null, which means no tile.
 */
package com.redmadrobot.app.screens.tiles

import com.google.android.gms.maps.model.UrlTileProvider
import com.redmadrobot.domain.contract.StringResolver
import java.net.MalformedURLException
import java.net.URL
import ru.rutaxi.vezet.R

/**
 * Tile provider used when app uses Google map with 2gis data.
 */
class TwoGisTileProvider internal constructor(private val resourceManager: StringResolver) : UrlTileProvider(256, 256) {

    override fun getTileUrl(x: Int, y: Int, zoom: Int): URL? {
        if (!isValidZoom(zoom)) return null

        val osmTileUrl = resourceManager.getString(R.string.two_gis_tile_url)
        // Unlike OsmTileProvider, arguments go in x, y, zoom order, and the template must match
        // that order.
        val urlString = String.format(osmTileUrl, x, y, zoom)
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
