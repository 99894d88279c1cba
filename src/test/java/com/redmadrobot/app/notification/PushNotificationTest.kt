/*
 * Delivers FCM-style intents straight to PushNotificationFirebaseMessagingService and inspects the
 * shadow NotificationManager. The first push must post exactly one notification whose title, text
 * and content-intent extra carry the push's fields. A second push with another message must leave
 * both notifications, each opening its own message.
 */
package com.redmadrobot.app.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.redmadrobot.app.App
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {

    @Test
    fun aPushHandedToTheMessagingServiceShowsANotificationThatOpensTheAppWithTheMessage() {
        // The app is in the background: SingleActivity.onStop has let messages through.
        App.setInAppMessagesBlocked(false)
        val push = Intent("com.google.firebase.MESSAGING_EVENT").putExtra("title", "Taxi").putExtra("message", "Your car is waiting")
        // startCommand with flags 0 and start id 1 hands the intent to the created service.
        Robolectric.buildService(PushNotificationFirebaseMessagingService::class.java, push).create().startCommand(0, 1)

        val manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)
        // single fails unless exactly one notification was posted.
        val shown = shadowOf(manager).allNotifications.single()
        assertEquals("Taxi", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Your car is waiting", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals("Your car is waiting", shadowOf(shown.contentIntent).savedIntent.getStringExtra("push_message"))

        // A later push leaves the earlier notification opening its own message.
        Thread.sleep(2)
        // Copies the first intent and replaces only the message, so the title stays Taxi.
        Robolectric.buildService(PushNotificationFirebaseMessagingService::class.java, Intent(push).putExtra("message", "The driver has arrived")).create().startCommand(0, 1)
        // Compared as a set, so the order the notifications are listed in does not matter.
        assertEquals(setOf("Your car is waiting", "The driver has arrived"),
            shadowOf(manager).allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("push_message") }.toSet())
    }
}
