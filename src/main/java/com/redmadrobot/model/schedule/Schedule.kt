/*
 * Mutable holder of nullable Joda-Time start, end and update dates and a nullable priority; it is
 * not Serializable.
 */
package com.redmadrobot.model.schedule

import org.joda.time.DateTime

class Schedule {

    var startDate: DateTime? = null

    var endDate: DateTime? = null

    var updateDate: DateTime? = null

    var priority: Int? = null
}
