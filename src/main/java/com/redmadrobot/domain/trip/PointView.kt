/*
 * Contract to display a point and toggle a loading indicator.
 */
package com.redmadrobot.domain.trip

import com.redmadrobot.model.point.FullInfoPoint

interface PointView {

    fun showPoint(point: FullInfoPoint)

    fun showLoading()

    fun hideLoading()
}
