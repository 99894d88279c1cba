/*
 * Sets up the app's third-party analytics. initialize() configures Braze first, then the Facebook
 * SDK. It then builds the AppsFlyer, Amplitude and Freud systems and registers them with the
 * Analytics library alongside the injected Firebase plugin. Finally it records each system's name
 * under its AnalyticsService key in freudTags, so that property can only be read after
 * initialize() has run.
 */
package com.redmadrobot.app

import android.app.Application
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.redmadrobot.analytics.Analytics
import com.redmadrobot.analytics.AnalyticsSystem
import com.redmadrobot.analytics.amplitude.AmplitudeSystem
import com.redmadrobot.analytics.appsflyer.AppsFlyerSystem
import com.redmadrobot.app.analytics.FirebaseAnalyticsService
import com.redmadrobot.app.analytics.FreudAnalyticsService
import com.redmadrobot.domain.contract.ConfigProvider
import com.redmadrobot.domain.di.AnalyticsService
import com.redmadrobot.domain.di.AnalyticsTags
import ru.rutaxi.vezet.R

class AnalyticsInitializer(
    private val application: Application,
    private val configProvider: ConfigProvider,
    private val firebaseAnalyticsPlugin: FirebaseAnalyticsService
) {
    /**
     * Lateinit, so reading it before initialize() throws UninitializedPropertyAccessException;
     * outside code can read it but not reassign it.
     */
    lateinit var freudTags: AnalyticsTags
        private set

    fun initialize() {
        initBraze()
        initFacebook()
        initTrackers()
    }

    private fun initTrackers() {
        val appsFlyer = createAppsFlyerTracker()
        val amplitude = createAmplitudeTracker()
        val freud = FreudAnalyticsService()

        // The same Freud instance is added both as a tracking plugin and as an analytics plugin,
        // so it is reached through both roles; start() comes only after every plugin is added.
        Analytics.install(application)
            .addTrackingPlugin(appsFlyer)
            .addTrackingPlugin(freud)
            .addAnalyticsPlugin(amplitude)
            .addAnalyticsPlugin(firebaseAnalyticsPlugin)
            .addAnalyticsPlugin(freud)
            .start()

        // Built from the same instances that were just registered, so each tag matches the name
        // the running plugin reports.
        freudTags = AnalyticsTags(
            mapOf(
                AnalyticsService.APPS_FLYER to appsFlyer.name,
                AnalyticsService.AMPLITUDE to amplitude.name,
                AnalyticsService.FIREBASE to firebaseAnalyticsPlugin.name,
                AnalyticsService.LOGGING to freud.name
            )
        )

    }

    private fun initBraze() {
        // Runs only in mock mode, before Braze is configured below.
        if (configProvider.isMockMode()) {
            com.appboy.f.c_2.a(2)
        }

        val brazeConfig = com.appboy.a.a_2.a_3()
            .a("YOUR_BRAZE_API_KEY")
            .b(application.resources.getString(R.string.braze_custom_endpoint))
            .a(true)
            .c(application.resources.getString(R.string.firebase_sender_id))
            .a()

        com.appboy.Appboy.configure(application, brazeConfig)
        application.registerActivityLifecycleCallbacks(com.appboy.d_2())
    }

    private fun initFacebook() {
        FacebookSdk.setApplicationId("YOUR_FACEBOOK_APP_ID")
        FacebookSdk.sdkInitialize(application)
        AppEventsLogger.activateApp(application)
        // Debug output and app-event logging are turned on only in mock mode, after the SDK is
        // initialized and the app activated.
        if (configProvider.isMockMode()) {
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        }
    }

    private fun createAppsFlyerTracker(): AnalyticsSystem =
        AppsFlyerSystem().also { tracker -> tracker.setApiKey("YOUR_APPSFLYER_DEV_KEY") }

    private fun createAmplitudeTracker(): AnalyticsSystem =
        AmplitudeSystem().also { tracker ->
            tracker.enableForegroundTracking()
            tracker.setApiKey("YOUR_AMPLITUDE_API_KEY")
        }
}
