/*
 * Holds mutable session state whose constructor arguments seed its properties. reset returns every
 * property to null, or to zero for count, and durationSeconds derives the elapsed seconds from
 * start and end.
 */
package com.redmadrobot.domain.contract

import org.joda.time.DateTime
import kotlin.math.roundToInt

class Session(name: String? = null, counter: Int = 0, mark: Int? = null,
              dateTime: DateTime? = null, end: DateTime? = null, queue: Int? = null) {

    companion object

    var name: String? = name
    var count: Int = counter
    var rating: Int? = mark
    var start: DateTime? = dateTime
    var end: DateTime? = end
    var priority: Int? = queue

    fun reset() {
        name = null
        count = 0
        rating = null
        start = null
        end = null
        priority = null
    }

    /**
     * Null unless both times are set; a gap of 1500 ms rounds to 2, and an end before the start
     * gives a negative value.
     */
    val durationSeconds: Int?
        get() {
            if (start != null) {
                val startShot = start!!.millis
                if (end != null) {
                    val endShot = end!!.millis

                    return ((endShot - startShot) * 1f / 1000).roundToInt()

                }
            }
            return null
        }
}
