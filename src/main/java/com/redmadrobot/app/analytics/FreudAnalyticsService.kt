/*
 * Analytics backend that writes each event name and its parameters to the debug log under its own
 * tag and sends nothing anywhere.
 */
package com.redmadrobot.app.analytics

import android.app.Application
import com.redmadrobot.analytics.AnalyticsSystem
import timber.log.Timber

class FreudAnalyticsService : AnalyticsSystem {

    private val tag = "FreudAnalytics"

    override val name: String get() = tag

    override fun initialize(context: Application) {
        // Nothing to set up
    }

    override fun trackEvent(eventName: String, params: Map<String, Any?>?) {
        // A null params map adds an empty suffix, so only the event name is logged.
        Timber.tag(name).d("Event: $eventName ${params?.let { "; Params: $it" } ?: ""}")
    }
}
