/*
 * Contract for a screen listing route destinations, which shows, hides, swaps and confirms
 * deletion of points by their position in the list.
 */
package com.redmadrobot.app.presentation.base_order.view

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.model.point.FullInfoPoint

interface RoutePointsView : MessageView {

    fun showToPoints(points: List<FullInfoPoint>, animateChanges: Boolean)

    fun setToPointVisible(position: Int)

    fun showConfirmDeleteDialog(point: FullInfoPoint, position: Int)

    fun setToPointInvisible(position: Int)

    fun swapToPoints(from: Int, to: Int)
}
