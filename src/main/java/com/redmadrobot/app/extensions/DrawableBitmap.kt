/*
 * Renders a drawable into a new ARGB_8888 bitmap of its intrinsic size, setting its bounds to that
 * size first so draw fills the whole bitmap.
 */
package com.redmadrobot.app.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

/**
 * Конвертирует [Drawable] ресурс в [Bitmap]
 */
fun Drawable.toBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, intrinsicWidth, intrinsicHeight)
    draw(canvas)
    return bitmap
}
