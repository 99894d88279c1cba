/*
 * Contract that the order-editing screen implements so presentation logic can show errors, open
 * options and search, confirm, and add points.
 */
package com.redmadrobot.app.presentation.base_order.view

import com.redmadrobot.app.presentation.base.view.DataView
import com.redmadrobot.model.point.FullInfoPoint

interface OrderEditView : DataView {

    fun showCostError()

    fun openRouteOptions()

    fun openCorpCardOptions()

    fun openAddressSearch()

    fun showConfirmDialog()

    fun addPoint(point: FullInfoPoint)
}
