/*
 * Data class that pairs an integer position with a point and compares by value.
 */
package com.redmadrobot.domain.order

import com.redmadrobot.model.point.FullInfoPoint

data class OrderDestinationChange(val position: Int, val point: FullInfoPoint)
