package com.redmadrobot.app.presentation.base_order.view

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.model.point.FullInfoPoint

/**
 * Route point list view; the position arguments of the other calls are list indices.
 */
interface RoutePointsView : MessageView {

    fun showPoints(points: List<FullInfoPoint>, animateChanges: Boolean)

    fun removePointAt(position: Int)

    fun insertPointAt(point: FullInfoPoint, position: Int)

    fun scrollToPoint(position: Int)

    fun movePoint(from: Int, to: Int)
}
