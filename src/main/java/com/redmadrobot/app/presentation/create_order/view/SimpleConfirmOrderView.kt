package com.redmadrobot.app.presentation.create_order.view

import com.redmadrobot.app.presentation.base_order.view.OrderView2

/**
 * Adds nothing to OrderView2. The simple confirm screen gets no cost callback of its own.
 */
interface SimpleConfirmOrderView : OrderView2
