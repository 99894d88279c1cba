/*
 * Builds and launches system intents: a dialer for a phone number and this app's details page in
 * system settings.
 */
package com.redmadrobot.app.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.fragment.app.Fragment
import com.redmadrobot.app.App

/** Звонок */
fun callPhone(context: Context, phone: String?, onError: () -> Unit = {}) {
    // ACTION_DIAL only fills in the dialer, and a null phone is written into the URI as the text
    // null.
    val callIntent = Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:$phone") }
    try {
        context.startActivity(callIntent)
    } catch (e: ActivityNotFoundException) {
        // Reached when no activity handles the intent, so the caller is told instead of the app
        // crashing.
        onError()
    }
}

/** Открыть настройки приложения */
fun openAppSettings(fragment: Fragment, requestCode: Int) {
    val intent = Intent().apply {
        action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        data = Uri.fromParts("package", App.appContext.packageName, null)
    }
    fragment.startActivityForResult(intent, requestCode)
}
