/*
 * Details view contract that only inherits OrderEditView, adding no members.
 */
package com.redmadrobot.app.presentation.presenter

import com.redmadrobot.app.presentation.base_order.view.OrderEditView

interface ExternalPromoDetailsView: OrderEditView {

}
