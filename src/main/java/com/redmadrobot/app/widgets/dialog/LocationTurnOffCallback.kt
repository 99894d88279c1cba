/*
 * Lets a parent fragment react when the user presses OK in LocationTurnOffDialog.
 */
package com.redmadrobot.app.widgets.dialog

interface LocationTurnOffCallback {
    fun onConfirm()
}
