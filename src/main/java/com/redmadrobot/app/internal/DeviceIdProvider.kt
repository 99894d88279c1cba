/*
 * Builds a label by joining the device's ANDROID_ID with text made from the first signing
 * signature of this package. Both values are read again on each access of label.
 */
package com.redmadrobot.app.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.provider.Settings
import com.redmadrobot.data.util.decodeUtf8
import com.redmadrobot.domain.contract.Labeled

class DeviceIdProvider(private val context: Context) : Labeled {
    override val label: String
        get() = "${Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)}${getSignatureHash(context)}"

    @SuppressLint("PackageManagerGetSignatures")
    private fun getSignatureHash(context: Context): String? {
        val info = context.packageManager.getPackageInfo(
            context.packageName,
            PackageManager.GET_SIGNATURES
        )
        val signatures = info.signatures
        // An empty signatures array gives null, and the string template then appends the text
        // null.
        return signatures.getOrNull(0)
                ?.toByteArray()
                ?.decodeUtf8()
    }
}
