/*
 * View contract with two show calls, one of which takes a point and a TripTiming mode.
 */
package com.redmadrobot.domain.trip

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.order.TripTiming

interface DetailsView {

    fun showDetails()

    fun showDetailsWithMode(point: FullInfoPoint, mode: TripTiming)
}
