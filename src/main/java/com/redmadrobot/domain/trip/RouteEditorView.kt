package com.redmadrobot.domain.trip

import com.redmadrobot.model.point.FullInfoPoint

interface RouteEditorView {

    fun showRoute()

    /**
     * index sets the insert position; its valid range is left to implementations.
     */
    fun insertPoint(point: FullInfoPoint, index: Int)

    fun highlightStep(index: Int)

    fun hideRoute()

    fun isRouteVisible(): Boolean
}
