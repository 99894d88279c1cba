package com.redmadrobot.analytics

import android.app.Application

/**
 * Designed as extension point for different analytic systems.
 */
interface AnalyticsSystem {
    /** Name of the system. */
    val name: String
    /**
     * Initializes the system.
     * @param context application context
     */
    fun initialize(context: Application)
    /**
     * Tracks event with optional parameters.
     * @param eventName name of the event
     * @param params parameters to send with event
     */
    fun trackEvent(eventName: String,
                   params: Map<String, Any?>?)
}
