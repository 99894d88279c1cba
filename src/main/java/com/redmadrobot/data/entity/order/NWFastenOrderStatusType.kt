/*
 * Order ride states; Gson matches JSON strings to these constant names exactly.
 */
package com.redmadrobot.data.entity.order

enum class NWFastenOrderStatusType {
    NOT_ON_RIDE, CAR_SEARCHING, CAR_FOUND, CAR_WAITING, TRIP, WAIT_FOR_RATING, WAIT_PAID, FINISHED
}
