/*
 * Declares two callbacks: one takes a BackPressHandler, the other signals that navigation is
 * ready.
 */
package com.redmadrobot.app.presentation.base.navigation

interface NavigationView2 {
    fun setBackPressHandler(handler: BackPressHandler)
    fun onNavigationReady()
}
