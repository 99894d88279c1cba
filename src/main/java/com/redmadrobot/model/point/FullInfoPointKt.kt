package com.redmadrobot.model.point

/**
 * The point's address as shown in lists: the formatted full address of its NavPoint.
 */
fun FullInfoPoint.getAddress(): String = point.formattedAddress
