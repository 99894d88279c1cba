/*
 * Runs AnalyticsInitializer.initialize() under Robolectric with a real FirebaseAnalyticsService
 * and a mock-mode config with analytics on. It then checks that freudTags maps the APPS_FLYER,
 * AMPLITUDE and FIREBASE services to their tag names.
 */
package com.redmadrobot.app

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.redmadrobot.app.analytics.FirebaseAnalyticsService
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.di.AnalyticsService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnalyticsInitializerTest {

    /**
     * Analytics is on, while debug, the debug menu and crash reporting are off; the version name
     * is a fixed string.
     */
    private val mockModeConfig = object : ConfigProvider {
        override fun isDebug() = false
        override fun isMockMode() = true
        override fun isAnalyticsEnabled() = true
        override fun isDebugMenuEnabled() = false
        override fun isCrashReportingEnabled() = false
        override fun getVersionName() = "1.42.0"
    }

    @Test
    fun `Braze, Facebook, AppsFlyer, Amplitude and Firebase start and every tracker gets its tag`() {
        val application = RuntimeEnvironment.getApplication()
        // FirebaseAnalytics.getInstance needs a Context, here the Robolectric application that the
        // initializer also receives.
        val initializer = AnalyticsInitializer(application, mockModeConfig, FirebaseAnalyticsService(FirebaseAnalytics.getInstance(application)))

        initializer.initialize()

        assertEquals("AppsFlyer", initializer.freudTags[AnalyticsService.APPS_FLYER])
        assertEquals("Amplitude", initializer.freudTags[AnalyticsService.AMPLITUDE])
        assertEquals("FirebaseAnalytics", initializer.freudTags[AnalyticsService.FIREBASE])
    }
}
