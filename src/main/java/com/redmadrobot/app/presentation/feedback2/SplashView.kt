package com.redmadrobot.app.presentation.feedback2

import com.redmadrobot.app.presentation.base.view.MessageView

/**
 * Splash screen contract: confirm geoposition, then trigger the permission request.
 */
interface SplashView : MessageView {
    fun onConfirmGeoposition()
    fun requestPermissions()
}
