/*
 * Sends analytics events to Firebase Analytics, first converting the optional parameter map into a
 * Bundle. Numbers are widened to double or long, other values are stored as strings, and an
 * exception thrown while logging is written to the debug log instead of reaching the caller.
 */
package com.redmadrobot.app.analytics

import android.app.Application
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.redmadrobot.analytics.AnalyticsSystem
import timber.log.Timber

class FirebaseAnalyticsService(private val firebaseAnalytics: FirebaseAnalytics) : AnalyticsSystem {

    private val tag = "FirebaseAnalytics"

    override val name: String get() = tag

    override fun initialize(context: Application) {
        // Nothing to set up
    }

    override fun trackEvent(eventName: String, params: Map<String, Any?>?) {
        try {
            firebaseAnalytics.logEvent(eventName, params?.let { toBundle(it) })
        } catch (e: Exception) {
            Timber.tag(name).d(e, "Error while sending analytics event")
        }
    }

    private fun toBundle(params: Map<String, Any?>): Bundle {
        val bundle = Bundle()
        for ((key, value) in params) {
            // Int and Float are widened, so every number is stored as a long or a double. A null
            // value matches no type and is stored as the string "null".
            when (value) {
                is Double -> bundle.putDouble(key, value)
                is Float -> bundle.putDouble(key, value.toDouble())
                is Long -> bundle.putLong(key, value)
                is Int -> bundle.putLong(key, value.toLong())
                else -> bundle.putString(key, value.toString())
            }
        }
        return bundle
    }
}
