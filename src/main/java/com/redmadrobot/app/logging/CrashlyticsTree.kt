package com.redmadrobot.app.logging

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Sends log messages and errors to Crashlytics.
 */
class CrashlyticsTree : timber.log.Timber.Tree() {

    private val crashlytics = FirebaseCrashlytics.getInstance()

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        if (message != null) {
            crashlytics.log(message)
        }
        // Only Log.ERROR records the throwable; messages at every priority are still passed on.
        if (throwable != null && priority == Log.ERROR) {
            crashlytics.recordException(throwable)
        }
    }

    /**
     * True for Log.INFO and above.
     */
    override fun isLoggable(tag: String?, priority: Int): Boolean {
        return priority >= Log.INFO
    }
}
