/*
 * Returns true only when the ETA and car-amount texts are non-blank and at least one count is
 * positive.
 */
package com.redmadrobot.domain.order

fun TripInfo.checkFilled(): Boolean {
    return etaForAnalytics.isNotBlank() && (carCount > 0 || seatCount > 0) && amountCars.isNotBlank()
}
