package com.redmadrobot.analytics

import android.app.Application
import android.util.Log
import com.redmadrobot.analytics.context.ApplicationDelegate
import com.redmadrobot.analytics.destination.Destination
import java.util.LinkedList

/**
 * Process-wide singleton, so plugin lists and flags are shared by every caller; the setters return
 * this object so calls can be chained.
 */
object Analytics {

    // Public range

    /** Says whether library was initialized successfully or not. */
    val isInitialized: Boolean
        get() = initialized

    /**
     * Installs the library with application context.
     * @param context application instance
     */
    fun install(context: Application): Analytics = apply {
        // Reinstalling resets all state: plugins added earlier are dropped and start may be called
        // again.
        this.context = context
        initialized = false
        analyticsPlugins.clear()
        trackingPlugins.clear()
        warnedNotInitialized = false
    }

    /**
     * Starts library work.
     * @throws IllegalStateException if freud is already initialized
     * @throws IllegalStateException if no plugins were added
     */
    fun start() {
        // A second start throws instead of initializing the plugins twice.
        check(!initialized) { "Freud has been already initialized" }
        // Plugins must be added between install and start; if both lists are empty, this throws.
        check(!analyticsPlugins.isEmpty() || !trackingPlugins.isEmpty()) { "You've to add at least one analytical system." }
        // Reading context throws if install was never called. If any plugin throws here,
        // initialized stays false.
        analyticsPlugins.forEach { it.initialize(context) }
        trackingPlugins.forEach { it.initialize(context) }
        // Set only after every plugin initialized without throwing, so a failing plugin leaves all
        // tracking calls as no-ops.
        initialized = true
    }

    /**
     * Supplies an analytical plugin to handle certain events.
     * @see AnalyticsSystem
     */
    fun addAnalyticsPlugin(plugin: AnalyticsSystem): Analytics = apply {
        analyticsPlugins.add(plugin)
    }

    /**
     * Supplies a tracking plugin to handle certain events.
     * @see AnalyticsSystem
     */
    fun addTrackingPlugin(plugin: AnalyticsSystem): Analytics = apply {
        trackingPlugins.add(plugin)
    }

    /**
     * Sends an analytical event with parameters using supplied analytical plugins.
     * @param eventName name of the event
     * @param params parameters for the event
     * @param destination defines the plugins which are to handle the event
     */
    fun trackEvent(eventName: String,
                   params: Map<String, Any?>? = null,
                   destination: Destination = Destination.PRODUCT) {
        // Before start, events are dropped, not queued.
        if (initialized) {
            when (destination) {
                Destination.EVERYWHERE -> {
                    // Analytics plugins receive the event before tracking plugins; the default
                    // PRODUCT reaches analytics plugins only.
                    analyticsPlugins.forEach { it.trackEvent(eventName, params) }
                    trackingPlugins.forEach { it.trackEvent(eventName, params) }
                }
                Destination.TRACKING ->
                    trackingPlugins.forEach { it.trackEvent(eventName, params) }
                Destination.PRODUCT ->
                    analyticsPlugins.forEach { it.trackEvent(eventName, params) }
                else -> throw IllegalArgumentException("Destination `$destination` is wrong.")
            }
        } else if (!warnedNotInitialized) {
            warnedNotInitialized = true
            Log.e("Freud", "Library is not initialized. Please, see documentation to have done it properly.")
        }
    }

    /**
     * Sends an analytical event with parameters to specified plugins.
     * @param eventName name of the event
     * @param params parameters for the event
     * @param includeTags names of plugins to send event to
     */
    fun trackEventIncludingTags(eventName: String,
                                params: Map<String, Any?>?,
                                vararg includeTags: String) {
        if (initialized) {
            // Names must match exactly, and unknown tags match nothing. A plugin added to both
            // lists receives the event twice.
            analyticsPlugins.filter { it.name in includeTags }.forEach { it.trackEvent(eventName, params) }
            trackingPlugins.filter { it.name in includeTags }.forEach { it.trackEvent(eventName, params) }
        } else if (!warnedNotInitialized) {
            warnedNotInitialized = true
            Log.e("Freud", "Library is not initialized. Please, see documentation to have done it properly.")
        }
    }

    /**
     * Sends an analytical event with parameters to all plugins except for specified.
     * @param eventName name of the event
     * @param params parameters for the event
     * @param excludeTags names of plugins to not send event to
     */
    fun trackEventExcludingTags(eventName: String,
                                params: Map<String, Any?>?,
                                vararg excludeTags: String) {
        if (initialized) {
            // With no tags given, every plugin in both lists receives the event.
            analyticsPlugins.filter { it.name !in excludeTags }.forEach { it.trackEvent(eventName, params) }
            trackingPlugins.filter { it.name !in excludeTags }.forEach { it.trackEvent(eventName, params) }
        } else if (!warnedNotInitialized) {
            warnedNotInitialized = true
            Log.e("Freud", "Library is not initialized. Please, see documentation to have done it properly.")
        }
    }

    // Private range

    private var context: Application by ApplicationDelegate()

    private var initialized = false
    private var warnedNotInitialized = false

    /**
     * Insertion order is kept, so plugins initialize and receive events in the order they were
     * added.
     */
    private val analyticsPlugins: LinkedList<AnalyticsSystem> = LinkedList()
    private val trackingPlugins: LinkedList<AnalyticsSystem> = LinkedList()
}
