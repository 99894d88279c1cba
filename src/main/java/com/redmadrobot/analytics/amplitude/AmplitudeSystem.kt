/*
 * Adapts the Amplitude SDK to AnalyticsSystem. setApiKey and, optionally, enableForegroundTracking
 * must be called before initialize, which sets up the shared Amplitude client; trackEvent drops
 * events until then and converts parameters to JSON through Gson.
 */
package com.redmadrobot.analytics.amplitude

import android.app.Application
import android.content.Context
import com.amplitude.api.Amplitude
import com.google.gson.Gson
import com.redmadrobot.analytics.AnalyticsSystem
import org.json.JSONObject

class AmplitudeSystem : AnalyticsSystem {

    // Public range

    override val name = "Amplitude"

    /**
     * Sets up the Amplitude api key.
     * @param key Amplitude api key
     */
    fun setApiKey(key: String) {
        apiKey = key
    }

    /**
     * Allows tracking the time spent in foreground.
     */
    fun enableForegroundTracking() {
        foregroundTracking = true
    }

    override fun initialize(context: Application) {
        // Fails before touching the client when setApiKey was never called.
        val key = apiKey ?: throw IllegalStateException("Amplitude key should be set before initializing")
        val client = Amplitude.getInstance()
        client.initialize(context, key)
        // The flag is read only here, so enabling it after initialize has no effect.
        if (foregroundTracking) {
            client.enableForegroundTracking(context)
        }
        this.context = context
        initialized = true
    }

    override fun trackEvent(eventName: String, params: Map<String, Any?>?) {
        if (initialized) {
            // Null or empty params log just the name rather than an empty JSON object.
            if (params != null && params.isNotEmpty()) {
                Amplitude.getInstance().logEvent(eventName, JSONObject(gson.toJson(params)))
            } else {
                Amplitude.getInstance().logEvent(eventName)
            }
        }
    }

    // Private range

    private val gson = Gson()
    private var apiKey: String? = null
    private var foregroundTracking = false
    private var context: Context? = null
    private var initialized = false
}
