/*
 * Ten order cancellation reasons, ending with OTHER and the NONE value.
 */
package com.redmadrobot.domain.di

enum class CancelReason {
    MISTAKE_ORDER,
    CAR_NOT_ASSIGNED,
    ANOTHER_CAR,
    OTHER_OPTIONS,
    DRIVER_ASKED,
    LONG_WAIT,
    WENT_WRONG_DESTINATION,
    ARRIVED_WRONG_DESTINATION,
    OTHER,
    NONE
}
