/*
 * Receives the entered comment; null means the input was blank.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

interface EnterCommentListener {

    fun onCommentEntered(comment: String?)
}
