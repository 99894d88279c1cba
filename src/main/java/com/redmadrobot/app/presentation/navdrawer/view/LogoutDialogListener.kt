/*
 * Callback that a parent fragment implements to learn that the logout bottom sheet was confirmed.
 */
package com.redmadrobot.app.presentation.navdrawer.view

interface LogoutDialogListener {

    fun onLogoutConfirmed()
}
