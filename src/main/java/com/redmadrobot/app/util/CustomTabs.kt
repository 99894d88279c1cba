/*
 * Opens a URL in a Custom Tab that uses the app's toolbar colors, shows the page title and plays
 * enter and exit animations. Other exceptions propagate to the caller.
 */
package com.redmadrobot.app.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import ru.rutaxi.vezet.R

fun openUrl(context: Activity, url: String, onError: () -> Unit = {}) {
    try {
        val tabsBuilder = CustomTabsIntent.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.C0))
            .setSecondaryToolbarColor(ContextCompat.getColor(context, R.color.C1))
            .setShowTitle(true)
            .setStartAnimations(context, R.anim.enter_from_down, R.anim.fade_out)
            .setExitAnimations(context, R.anim.fade_in, R.anim.exit_down)

        // If no installed app can handle the view intent, this throws ActivityNotFoundException,
        // which is caught below.
        tabsBuilder.build().launchUrl(context, Uri.parse(url))
    } catch (e: ActivityNotFoundException) {
        // The default callback does nothing, so a caller that passes no callback gets no feedback
        // when the URL cannot be opened.
        onError()
    }
}
