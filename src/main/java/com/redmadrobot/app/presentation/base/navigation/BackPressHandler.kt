/*
 * Declares one back-press hook, handleBack, which returns a Boolean.
 */
package com.redmadrobot.app.presentation.base.navigation

interface BackPressHandler {
    fun handleBack(): Boolean
}
