/*
 * Adapts the AppsFlyer SDK to AnalyticsSystem: setApiKey must precede initialize, which starts
 * tracking with that key and keeps the application for later events.
 */
package com.redmadrobot.analytics.appsflyer

import android.app.Application
import android.content.Context
import com.appsflyer.AppsFlyerLib
import com.redmadrobot.analytics.AnalyticsSystem

class AppsFlyerSystem : AnalyticsSystem {

    // Public range

    override val name = "AppsFlyer"

    /**
     * Sets up the AppsFlyer api key.
     * @param key AppsFlyer api key
     */
    fun setApiKey(key: String) {
        apiKey = key
    }

    override fun initialize(context: Application) {
        // Throws when no key was set, so tracking never starts without one.
        val key = apiKey ?: throw IllegalStateException("AppsFlyer key should be set before initializing")
        AppsFlyerLib.getInstance().startTracking(context, key)
        this.context = context
        initialized = true
    }

    override fun trackEvent(eventName: String, params: Map<String, Any?>?) {
        // The flag guards the lateinit context; events sent before initialize are dropped without
        // error.
        if (initialized) {
            AppsFlyerLib.getInstance().trackEvent(context, eventName, params)
        }
    }

    // Private range

    private var apiKey: String? = null
    private lateinit var context: Context
    private var initialized = false
}
