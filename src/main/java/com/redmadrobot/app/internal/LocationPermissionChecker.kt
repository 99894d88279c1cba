/*
 * Reports whether fine location permission is granted, checking it again on each read of isEnabled
 * so that changes made at runtime show up.
 */
package com.redmadrobot.app.internal

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import com.redmadrobot.domain.contract.Toggleable

class LocationPermissionChecker(private val context: Context) : Toggleable {

    override val isEnabled: Boolean
        get() = ActivityCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
}
