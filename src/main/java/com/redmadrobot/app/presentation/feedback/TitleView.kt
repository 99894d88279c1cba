/*
 * Adds to the base message view a call that sets a title string.
 */
package com.redmadrobot.app.presentation.feedback

interface TitleView : com.redmadrobot.app.presentation.base.view.MessageView {

    fun showTitle(title: String)
}
