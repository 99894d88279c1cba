/*
 * Application entry point that runs process-wide setup and holds static state that the rest of the
 * app reaches through the companion object. onCreate stores the context, then sets up crash
 * reporting, logging, the dependency graph and analytics, and only then wires Braze in-app
 * messages, Joda-Time, Remote Config, the RxJava error handler and Fresco. In-app messages are
 * gated by companion flags. The latest received message is kept as pending, and the display
 * listener discards messages while blocking is on. showPendingInAppMessage lifts the block and
 * re-queues the pending message unless the user has dismissed one manually.
 */
package com.redmadrobot.app

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.appboy.e.b_2
import com.appboy.e.e_2
import com.appboy.e.o
import com.appboy.ui.inappmessage.AppboyInAppMessageManager
import com.appboy.ui.inappmessage.InAppMessageCloser
import com.appboy.ui.inappmessage.InAppMessageOperation
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener
import com.appboy.ui.support.ViewUtils
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.redmadrobot.app.logging.AppLogTree
import com.redmadrobot.app.logging.CrashlyticsTree
import com.redmadrobot.app.logging.LeakWatcher
import com.redmadrobot.app.logging.NoOpTree
import com.redmadrobot.app.internal.AppConfigProvider
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.domain.contract.ConfigProvider
import com.squareup.leakcanary.LeakCanary
import io.reactivex.plugins.RxJavaPlugins
import ru.rutaxi.vezet.R

open class App : Application() {

    companion object {

        /**
         * Set in onCreate; reading context, appContext or isDebugBuild before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var context: Context
            private set

        val appContext: Context
            get() = context

        /**
         * True when the installed app is debuggable, as a debug build is.
         */
        val isDebugBuild: Boolean
            get() = (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

        private var pendingInAppMessage: b_2? = null
        /**
         * Starts as true, so every in-app message reaching the display listener is discarded until
         * showPendingInAppMessage or setInAppMessagesBlocked(false) clears it.
         */
        private var inAppMessagesBlocked: Boolean = true
        /**
         * Once set by a manual dismissal it is not cleared anywhere here, so
         * showPendingInAppMessage stops re-queuing for the rest of the process.
         */
        private var dismissedManually = false

        fun isInAppMessagesBlocked() = inAppMessagesBlocked

        fun setInAppMessagesBlocked(blocked: Boolean) {
            inAppMessagesBlocked = blocked
        }

        /**
         * Drops the session graph and everything below it; the holders build fresh ones on the
         * next get().
         */
        fun resetComponent() {
            AppDependencies.getComponent().appComponent.release()
        }

        fun setInAppMessageSuppressed(suppressed: Boolean) {
            inAppMessageSuppressed = suppressed
        }

        fun isInAppMessageSuppressed() = inAppMessageSuppressed

        private var inAppMessageSuppressed: Boolean = false

        fun showPendingInAppMessage() {
            inAppMessagesBlocked = false

            if (!inAppMessagesBlocked && pendingInAppMessage != null && !dismissedManually) {
                val inAppMessageManager = AppboyInAppMessageManager.getInstance()
                inAppMessageManager.addInAppMessage(pendingInAppMessage)
                inAppMessageManager.requestDisplayInAppMessage()
            }
        }
    }

    private val configProvider: ConfigProvider = AppConfigProvider()

    /**
     * Not assigned in this class; it must be set before onCreate calls initialize(), which runs
     * right after initDependencies and its inject(this).
     */
    lateinit var analyticsInitializer: AnalyticsInitializer

    override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // MultiDex must be installed here, before onCreate, so classes in secondary dex files can
        // be loaded during startup.
        androidx.multidex.MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()

        // LeakCanary analyses heaps in a separate process of this app; returning there skips all
        // app setup, so context stays unset in that process.
        if (LeakCanary.isInAnalyzerProcess(this)) return
        LeakWatcher.install(this)
        context = this

        initCrashReporting()
        initLogging()
        initDependencies()
        // Braze is configured inside this call, so it must run before initInAppMessages uses
        // Appboy.getInstance.
        analyticsInitializer.initialize()


        AppboyInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(context)
        initInAppMessages()

        net.danlew.android.joda.JodaTimeAndroid.init(context)
        initRemoteConfig()
        initRxErrorHandler()

        com.facebook.drawee.backends.pipeline.Fresco.initialize(this)
    }

    private fun initInAppMessages() {
        com.appboy.Appboy.getInstance(this).subscribeToNewInAppMessages(com.appboy.events.IEventSubscriber<com.appboy.c.d_2> {
            // Only the latest message is kept; each new one replaces the previous pending message.
            pendingInAppMessage = it.a()
        })
        AppboyInAppMessageManager.getInstance()
            .setCustomInAppMessageManagerListener(object : IInAppMessageManagerListener {

                override fun beforeInAppMessageDisplayed(inAppMessage: b_2): InAppMessageOperation {
                    if (inAppMessage is e_2) {
                        val inAppMessageManager = AppboyInAppMessageManager.getInstance()
                        if (ViewUtils.isDeviceInNightMode(inAppMessageManager.applicationContext)) {
                            inAppMessage.D()
                        }
                    }
                    // Checked at display time, so a message that arrives while blocked is dropped
                    // here but stays available as pendingInAppMessage.
                    return if (inAppMessagesBlocked) {
                        InAppMessageOperation.DISCARD
                    } else InAppMessageOperation.DISPLAY_NOW
                }

                override fun onInAppMessageReceived(inAppMessage: b_2): Boolean {
                    return false
                }

                override fun onInAppMessageDismissed(inAppMessage: b_2?) {
                    if (inAppMessage?.p() == com.appboy.b.a.c_2.MANUAL) {
                        dismissedManually = true
                    }
                }

                override fun onInAppMessageClicked(inAppMessage: b_2, closer: InAppMessageCloser): Boolean {
                    return false
                }

                override fun onInAppMessageButtonClicked(inAppMessage: b_2, button: o, closer: InAppMessageCloser): Boolean {
                    return false
                }
            })
    }

    private fun initCrashReporting() {
        com.google.firebase.crashlytics.FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(configProvider.isCrashReportingEnabled())
    }

    private fun initLogging() {
        timber.log.Timber.plant(
            when {
                configProvider.isDebug() -> AppLogTree(this)
                // isDebug takes precedence over the debug menu. With isDebug false and
                // isDebugMenuEnabled true, the CrashlyticsTree is planted; with both false,
                // nothing is logged.
                configProvider.isDebugMenuEnabled() -> CrashlyticsTree()
                else -> NoOpTree()
            }
        )
    }

    private fun initDependencies() {
        // Suppression is passed as a lambda, so whoever invokes it reads the flag's current value
        // rather than the value at startup.
        AppDependencies.init(this, configProvider, FeatureFlags { isInAppMessageSuppressed() })
        AppDependencies.getComponent().get().inject(this)
    }

    private fun initRxErrorHandler() {
        // Errors RxJava cannot deliver to a subscriber are logged under this tag instead of going
        // to RxJava's default handling, which throws them.
        RxJavaPlugins.setErrorHandler { e -> timber.log.Timber.tag("RxJavaErrorHandler").e(e) }
    }

    private fun initRemoteConfig() {
        val config = FirebaseRemoteConfig.getInstance()
        // Developer-mode settings are applied only when crash reporting is enabled; the XML
        // defaults below are set in every case.
        if (configProvider.isCrashReportingEnabled()) {
            val configSettings = FirebaseRemoteConfigSettings.Builder().setDeveloperModeEnabled(configProvider.isDebug()).build()
            config.setConfigSettings(configSettings)
        }

        config.setDefaults(R.xml.remote_config_defaults)
    }


}
