package com.redmadrobot.domain.order

import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 * @param [startTime] trip start, in nanoseconds
 * @param [endTime] trip end, in nanoseconds
 * @param [carCount] the number of selected cars
 * @param [seatCount] the number of selected seats
 */
class TripInfo(
        var isExpress: Boolean = false,
        var etaForAnalytics: String = "",
        var amountCars: String = "",
        var startTime: Long? = null,
        var endTime: Long? = null,
        var carCount: Int = 0,
        var seatCount: Int = 0
) : Serializable {
    /** In seconds*/
    val durationSeconds: Int?
        get() {
            // Null unless both timestamps are set; either one missing gives null.
            return if (startTime != null && endTime != null) {
                // Truncates toward zero: 2_500_000_000 ns gives 2 s; endTime before startTime
                // gives a negative result.
                TimeUnit.SECONDS.convert(endTime!!.minus(startTime!!), TimeUnit.NANOSECONDS).toInt()
            } else null
        }
}
