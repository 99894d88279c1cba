/*
 * Builds map marker icons for a car by scaling one drawable to a width picked from the camera zoom
 * level. getIcon takes the first size bucket whose zoom limit is at least the given zoom and falls
 * back to the largest bucket. Each scaled bitmap is cached per bucket, so each width is scaled at
 * most once per factory instance.
 */
package com.redmadrobot.app.presentation.map

import android.content.Context
import android.graphics.Bitmap
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.redmadrobot.app.extensions.getDrawableCompat
import com.redmadrobot.app.extensions.scale
import com.redmadrobot.app.extensions.toBitmap
import com.redmadrobot.app.util.dpToPx
import ru.rutaxi.vezet.R

class CarMarkerFactory(context: Context) {

    companion object {
        // Icon width in dp for zoom levels up to the given one
        private val SMALL_SIZE = ZoomIconSize(13, 16)
        private val MEDIUM_SIZE = ZoomIconSize(17, 24)
        private val LARGE_SIZE = ZoomIconSize(18, 36)
        private val DEFAULT_SIZE = LARGE_SIZE
    }

    private val sizes = listOf(SMALL_SIZE, MEDIUM_SIZE, LARGE_SIZE)
    private val carImage: Bitmap = context.getDrawableCompat(R.drawable.img_map_car)!!.toBitmap()
    private val iconCache = mutableMapOf<ZoomIconSize, Bitmap>()

    fun getIcon(zoom: Int): BitmapDescriptor {
        // Example: zoom 15 skips SMALL (limit 13) and picks MEDIUM at 24 dp wide, while zoom 20
        // matches no bucket and falls to DEFAULT.
        val bitmap: Bitmap = sizes.firstOrNull { zoom <= it.zoom }
            ?.let { size ->
                iconCache.getOrPut(size) {
                    // Height keeps the drawable's aspect ratio, and the dp height is truncated to
                    // Int before it is converted to pixels.
                    val ratio: Float = carImage.height.toFloat() / carImage.width
                    val height: Int = (size.width * ratio).toInt()
                    carImage.scale(dpToPx(size.width), dpToPx(height))
                }
            }
            ?: iconCache.getOrPut(DEFAULT_SIZE) {
                val ratio: Float = carImage.height.toFloat() / carImage.width
                val height: Int = (DEFAULT_SIZE.width * ratio).toInt()
                carImage.scale(dpToPx(DEFAULT_SIZE.width), dpToPx(height))
            }
        return BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    private data class ZoomIconSize(val zoom: Int, val width: Int)
}
