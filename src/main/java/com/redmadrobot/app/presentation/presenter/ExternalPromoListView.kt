/*
 * List view contract that only inherits OrderHistoryView, adding no members.
 */
package com.redmadrobot.app.presentation.presenter

import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView

interface ExternalPromoListView: OrderHistoryView {

}
