/*
 * Combines message display into one view type for core screens.
 */
package com.redmadrobot.app.presentation.core.dialog

import com.redmadrobot.app.presentation.base.view.MessageView

interface CoreView : MessageView
