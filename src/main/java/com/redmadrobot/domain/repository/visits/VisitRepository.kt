/*
 * Per-id visit data. getVisit reads a nullable Schedule, countVisits computes a count
 * asynchronously from coordinates, and the setters write the count and the first, last and next
 * visit times.
 */
package com.redmadrobot.domain.repository.visits

import com.redmadrobot.model.schedule.Schedule
import io.reactivex.Single
import org.joda.time.DateTime

interface VisitRepository {

    fun getVisit(id: String): Schedule?

    fun countVisits(id: String, latitude: Float, longitude: Float): Single<Int>

    /**
     * The count may be passed as null.
     */
    fun setVisitCount(id: String, visitCount: Int?)

    fun setFirstVisit(id: String, dateTime: DateTime)

    fun setLastVisit(id: String, dateTime: DateTime)

    fun setNextVisit(id: String, dateTime: DateTime)

}
