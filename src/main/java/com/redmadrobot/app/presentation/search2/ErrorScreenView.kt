/*
 * View type that only extends OrderHistoryView, adding no members of its own.
 */
package com.redmadrobot.app.presentation.search2

import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView

interface ErrorScreenView : OrderHistoryView
