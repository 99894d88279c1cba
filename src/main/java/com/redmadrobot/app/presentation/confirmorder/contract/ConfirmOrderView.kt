/*
 * Declares the order-confirmation view contract, adding nothing to OrderView2's members.
 */
package com.redmadrobot.app.presentation.confirmorder.contract

import com.redmadrobot.app.presentation.base_order.view.OrderView2

interface ConfirmOrderView : OrderView2
