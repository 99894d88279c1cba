/*
 * Drives the Analytics singleton under Robolectric with two recording plugins, one added by
 * addAnalyticsPlugin and one by addTrackingPlugin, then start(). The tests check which plugin gets
 * each event for each Destination and tag filter. They also check that start() with no plugins
 * throws IllegalStateException.
 */
package com.redmadrobot.analytics

import android.app.Application
import com.redmadrobot.analytics.destination.Destination
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsTest {

    /**
     * Keeps each event name and its params in call order; name is what the tag filters match.
     */
    private class Recorder(override val name: String) : AnalyticsSystem {
        val events = mutableListOf<Pair<String, Map<String, Any?>?>>()
        override fun initialize(context: Application) {}
        override fun trackEvent(eventName: String, params: Map<String, Any?>?) {
            events += eventName to params
        }
    }

    private val product = Recorder("Amplitude")
    private val tracking = Recorder("AppsFlyer")

    private fun start() = Analytics.install(RuntimeEnvironment.getApplication())
        .addAnalyticsPlugin(product)
        .addTrackingPlugin(tracking)
        .start()

    @Test
    fun eachDestinationReachesItsPlugins() {
        // The asserts expect this event, sent before start(), to reach neither recorder. A call
        // with no destination goes only to the analytics plugin, and EVERYWHERE goes to both.
        Analytics.trackEvent("before_start")
        start()
        Analytics.trackEvent("menu_screen", mapOf("city" to "kazan"))
        Analytics.trackEvent("install", destination = Destination.TRACKING)
        Analytics.trackEvent("order", destination = Destination.EVERYWHERE)

        assertEquals(listOf("menu_screen" to mapOf("city" to "kazan"), "order" to null), product.events)
        assertEquals(listOf("install" to null, "order" to null), tracking.events)
    }

    @Test
    fun tagsPickPluginsByName() {
        start()
        // Including the AppsFlyer tag reaches only that plugin; excluding it reaches every other.
        Analytics.trackEventIncludingTags("a", null, "AppsFlyer")
        Analytics.trackEventExcludingTags("b", null, "AppsFlyer")
        assertEquals(listOf("a"), tracking.events.map { it.first })
        assertEquals(listOf("b"), product.events.map { it.first })
    }

    @Test(expected = IllegalStateException::class)
    fun startWithoutPluginsFails() {
        Analytics.install(RuntimeEnvironment.getApplication()).start()
    }
}
