/*
 * Redirects to a web page screen built from the MapController's tariff url whenever a tariff is
 * present, and reports whether it did.
 */
package com.redmadrobot.app.flow

import android.net.Uri
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.domain.contract.MapController
import f.a.a.f_2

class BlockingRedirect internal constructor(
    private val cityHolder: MapController,
    private val router: f_2
) {

    /**
     * @return `true` if was redirected, `false` otherwise.
     */
    fun redirectIfBlocked(): Boolean {
        // Any non-null tariff counts as blocked.
        cityHolder.tariff?.let {
            router.a(Screens.WebPageAltScreen(Uri.parse(it.url)))
            return true
        }
        return false
    }
}
