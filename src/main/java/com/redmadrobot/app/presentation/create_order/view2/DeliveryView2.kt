/*
 * Adds no members to OrderHistoryView; it only gives that contract this type.
 */
package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView

interface DeliveryView2 : OrderHistoryView
