/*
 * Callback that a parent fragment implements to react when the auth-required sheet's button is
 * pressed.
 */
package com.redmadrobot.app.presentation.navdrawer.view

interface NeedAuthListener {

    fun onAuthRequired()
}
