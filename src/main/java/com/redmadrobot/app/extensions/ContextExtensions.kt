/*
 * Context helpers for opening URLs, sharing plain text and reading drawable, color and dimension
 * resources through ContextCompat or Resources.
 */
package com.redmadrobot.app.extensions

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

fun Context.openUrlInExternalApp(url: String) {
    val uri = Uri.parse(url)
    Intent(Intent.ACTION_VIEW).let {
        it.data = uri

        // The activity is started only when one resolves, which avoids ActivityNotFoundException;
        // with no handler, the call does nothing.
        if (it.resolveActivity(packageManager) != null) {
            startActivity(it)
        }
    }
}

fun Context.shareText(shareDialogTitle: String, shareText: String) {
    Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, shareText)
        type = "text/plain"
        // The chooser makes the system show an app picker titled shareDialogTitle each time.
        val shareIntent = Intent.createChooser(this, shareDialogTitle)
        startActivity(shareIntent)
    }
}

fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? = ContextCompat.getDrawable(this, id)

fun Context.getColorCompat(@ColorRes id: Int): Int = ContextCompat.getColor(this, id)

/**
 * Rounds the dimension to whole pixels, giving at least one pixel for a nonzero size.
 */
fun Context.getDimenInPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)
