/*
 * Receives Firebase messages and shows their data payload as a notification through
 * NotificationHelper, unless the payload is empty, in-app messages are blocked, or it is an
 * AppsFlyer message. Refreshed tokens are handed to AppsFlyer.
 */
package com.redmadrobot.app.notification

import com.appsflyer.AppsFlyerLib
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.redmadrobot.app.App

/**
 * Сервис, получающий события и данные Firebase Notification
 */
class PushNotificationFirebaseMessagingService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        with(remoteMessage.data) {
            // Payloads with the af-uinstall-tracking key are dropped before any PushNotification
            // is built.
            if (isEmpty() || App.isInAppMessagesBlocked() || containsKey("af-uinstall-tracking")) return

            val pushNotification = PushNotification(this, App.appContext)
            // isValid rejects a null or blank message, or one containing "true".
            if (pushNotification.isValid) {
                NotificationHelper.show(pushNotification)
            }
        }
    }

    /**
     * Уведомляет AppsFlyer об обновлении push token
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        AppsFlyerLib.getInstance().updateServerUninstallToken(this, token)
    }
}
