package com.redmadrobot.app.presentation.create_order.view

import com.redmadrobot.app.presentation.base_order.view.OrderView

/**
 * Adds nothing to OrderView. The simple confirm screen gets no cost callback of its own.
 */
interface SimpleConfirmOrderView : OrderView
