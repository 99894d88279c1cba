/*
 * Holds the Application for a delegated property, such as Analytics.context; reading it before any
 * value was set throws IllegalStateException instead of returning null.
 */
package com.redmadrobot.analytics.context

import android.app.Application
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ApplicationDelegate : ReadWriteProperty<Any?, Application> {
    // Private range

    private var application: Application? = null

    // Implementation

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Application) {
        application = value
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): Application =
            application ?: throw IllegalStateException("You have to call \"Freud.install(applicationContext)\" method first.")
}
