/*
 * Adds to the base message view a call that shows a string message.
 */
package com.redmadrobot.app.presentation.feedback

interface MessageView : com.redmadrobot.app.presentation.base.view.MessageView {

    fun showMessage(message: String)
}
