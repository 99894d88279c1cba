/*
 * Keeps an order-confirmed count in settings and raises it by one each time the session is
 * cleared.
 */
package com.redmadrobot.data.di.profile

import com.redmadrobot.domain.route.SessionCleaner
import com.redmadrobot.domain.settings.SettingsProvider
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class CounterRepository(private val persistentStorage: SettingsProvider) : SessionCleaner {

    val counter: Int
        get() = persistentStorage.getSettings().getOrderConfirmedCount()

    override fun clearSession() {
        // The count is read and then written back plus one through two separate getSettings calls,
        // so a stored 2 becomes 3.
        val current = counter
        persistentStorage.getSettings().setOrderConfirmedCount(current + 1)
    }

    private val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
}
