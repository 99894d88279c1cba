/*
 * Extension property that reads the point's formattedAddress on each access and stores nothing
 * itself.
 */
package com.redmadrobot.model.point

val FullInfoPoint.address get() = point.formattedAddress
