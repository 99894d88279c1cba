/*
 * Turns a received push into a system notification that opens SingleActivity when tapped. show
 * builds the notification and a PendingIntent carrying the message and, for a failed pre-order
 * launch, the order arguments. On Android O and later, the notification and the channel share one
 * channel id, and the channel is registered when the manager is created. The manager is set up the
 * first time the object is used, so App.appContext must already be available at that point.
 */
package com.redmadrobot.app.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.annotation.RequiresApi
import com.redmadrobot.app.App
import com.redmadrobot.app.presentation.core.activity.SingleActivity
import com.redmadrobot.app.screens.args.OrderArgs
import com.redmadrobot.app.util.currentTimeMillisInt
import ru.rutaxi.vezet.R

object NotificationHelper {
    val notificationManager: NotificationManager = createNotificationManager()

    fun show(pushNotification: PushNotification) {
        // The id comes from currentTimeMillisInt(); posting with an id that is already shown
        // replaces that notification.
        notificationManager.notify(currentTimeMillisInt(), buildNotification(pushNotification))
    }

    private fun buildNotification(pushNotification: PushNotification): Notification {
        return Notification.Builder(App.appContext)
            .setContentTitle(pushNotification.title)
            .setContentText(pushNotification.message)
            .setStyle(Notification.BigTextStyle().bigText(pushNotification.message))
            .setSmallIcon(pushNotification.tinyIconRes)
            .setContentIntent(createContentIntent(pushNotification))
            .setAutoCancel(true)
            .setShowWhen(true)
            .apply {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // The id must match the one passed to NotificationChannel in
                    // createNotificationChannel, or the notification has no registered channel on
                    // O+.
                    setChannelId("notification_channel_id")
                }
            }.build()
    }

    private fun createContentIntent(pushNotification: PushNotification): PendingIntent {
        val notificationIntent = Intent(App.appContext, SingleActivity::class.java).apply {
            putExtra("push_message", pushNotification.message)
            // Only this action id adds order and region ids, through OrderArgs.toBundle(); other
            // pushes carry just the message.
            if (pushNotification.actionId == "PRE_ORDER_LAUNCH_FAILED") {
                putExtras(OrderArgs(pushNotification.orderId, pushNotification.regionId).toBundle())
            }
        }

        // A distinct request code per push gives each notification its own PendingIntent, so a
        // new push does not overwrite the extras of earlier ones still shown.
        return PendingIntent.getActivity(
            App.appContext,
            currentTimeMillisInt(),
            notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    /**
     * Called only behind the SDK check in createNotificationManager, which satisfies this
     * annotation.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    private fun createNotificationChannel(): NotificationChannel {
        val appName = App.appContext.resources.getString(R.string.app_name)
        // High importance lets the notification appear as a heads-up alert; the user sees the app
        // name as the channel name.
        return NotificationChannel("notification_channel_id", appName, NotificationManager.IMPORTANCE_HIGH)
    }

    private fun createNotificationManager(): NotificationManager {
        return (App.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).apply {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                createNotificationChannel(createNotificationChannel())
            }
        }
    }
}
