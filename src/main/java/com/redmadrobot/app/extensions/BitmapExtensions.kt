/*
 * Resizes to the exact width and height, with bitmap filtering turned off.
 */
package com.redmadrobot.app.extensions

import android.graphics.Bitmap

fun Bitmap.scale(width: Int, height: Int): Bitmap {
    return Bitmap.createScaledBitmap(this, width, height, false)
}
