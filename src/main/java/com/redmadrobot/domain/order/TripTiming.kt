package com.redmadrobot.domain.order

import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * @param startTime trip start, in nanoseconds
 * @param endTime trip end, in nanoseconds
 * @param carCount the number of selected cars
 * @param seatCount the number of selected seats
 */
class TripTiming(
        var etaForAnalytics: String = "0",
        var amountCars: String = "0",
        var startTime: Long? = null,
        var endTime: Long? = null,
        var carCount: Int? = null,
        var seatCount: Int? = null
) : Serializable {
    /** In seconds*/
    val durationSeconds: Int?
        get() {
            // Null unless both timestamps are set; defaults "0" keep strings non-blank.
            return if (startTime != null && endTime != null) {
                // Truncates toward zero: 1_999_999_999 ns gives 1 s; reversed timestamps give a
                // negative value.
                TimeUnit.SECONDS.convert(endTime!!.minus(startTime!!), TimeUnit.NANOSECONDS).toInt()
            } else null
        }
}
