/*
 * Marker view type extending OrderEditView, with no members of its own added.
 */
package com.redmadrobot.app.presentation.search2

import com.redmadrobot.app.presentation.base_order.view.OrderEditView

interface ConfirmScreenView : OrderEditView
