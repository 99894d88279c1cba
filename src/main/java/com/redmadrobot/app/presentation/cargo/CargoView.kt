/*
 * View contract for the cargo screen, adding nothing beyond MessageView.
 */
package com.redmadrobot.app.presentation.cargo

import com.redmadrobot.app.presentation.base.view.MessageView

interface CargoView: MessageView {}
