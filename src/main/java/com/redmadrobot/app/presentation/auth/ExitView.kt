/*
 * Marker view type that adds no members of its own to MessageView.
 */
package com.redmadrobot.app.presentation.auth

import com.redmadrobot.app.presentation.base.view.MessageView

interface ExitView : MessageView
