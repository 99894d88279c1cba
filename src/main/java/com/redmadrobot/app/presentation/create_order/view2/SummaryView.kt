/*
 * OrderEditView plus calls to show and hide a loading state.
 */
package com.redmadrobot.app.presentation.create_order.view2

import com.redmadrobot.app.presentation.base_order.view.OrderEditView

interface SummaryView : OrderEditView {

    fun showLoading()

    fun hideLoading()
}
