/*
 * Reasons an order can be cancelled, stored in RideOptions.cancelReason.
 */
package com.redmadrobot.b.e.order

enum class CancelReason {
    CAR_NOT_FOUND,
    DRIVER_CANCEL,
    RIDE_REFRESH,
    PAYMENT_FAILED,
    PRE_ORDER_FAIL
}
