/*
 * Marker view contract for order status screens, adding nothing to MessageView.
 */
package com.redmadrobot.app.presentation.order_status.view

import com.redmadrobot.app.presentation.base.view.MessageView

interface OrderStatusView : MessageView
