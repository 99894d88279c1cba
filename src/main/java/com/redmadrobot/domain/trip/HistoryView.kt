/*
 * Contract of synchronous getters that return lists or a Currency2 directly, plus a setter taking
 * a Joda DateTime. None of its calls returns a reactive type.
 */
package com.redmadrobot.domain.trip

import com.redmadrobot.geo.Currency2
import com.redmadrobot.model.order.service.Service
import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.domain.order.model.CreateOrderState
import org.joda.time.DateTime

interface HistoryView {

    fun getHistory(): List<Service>

    fun filterHistory(trip: CreateOrderState): List<OrderComment>

    fun getCurrentTrip(): Currency2

    fun setHistoryDate(date: DateTime)
}
