/*
 * Contract to select one point or clear the current selection.
 */
package com.redmadrobot.domain.trip

import com.redmadrobot.model.point.FullInfoPoint

interface PointSelectionView {

    fun selectPoint(point: FullInfoPoint)

    fun clearSelection()
}
