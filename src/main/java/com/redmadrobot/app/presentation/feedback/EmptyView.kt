/*
 * Marks a screen that uses only the base message view's calls.
 */
package com.redmadrobot.app.presentation.feedback

interface EmptyView : com.redmadrobot.app.presentation.base.view.MessageView {

}
