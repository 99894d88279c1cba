/*
 * Fetches arrival estimates from the server and keeps per-order timing records in memory. Records
 * live in orderTimings, keyed by order id, and only setVisitCount and setFirstVisit create them.
 * setLastVisit and setNextVisit update an existing record and do nothing otherwise, so one of the
 * creating calls must come first.
 */
package com.redmadrobot.data.itemlist

import com.redmadrobot.model.schedule.Schedule
import com.redmadrobot.data.api.AccountApiProvider
import com.redmadrobot.data.factories.EtaApi
import com.redmadrobot.data.response.EtaResponse
import com.redmadrobot.data.rx.getResponseData
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.repository.visits.VisitRepository
import io.reactivex.Single
import org.joda.time.DateTime

class OrderTimingRepository(private val cityEtaApi: AccountApiProvider<EtaApi>) : VisitRepository {

	/**
	 * A plain HashMap with no removal, so records last as long as this object.
	 */
	private val orderTimings = HashMap<String, Schedule>()

	private object EtaConverter {

		// An eta of 5 in the response becomes Int 5.
		fun toEta(response: EtaResponse): Int = response.eta
				.requireNotNull("eta")
				.toInt()
	}

	override fun countVisits(cityId: String, latitude: Float, longitude: Float): Single<Int> =
			cityEtaApi.provide()
					.getEta(cityId, latitude, longitude)
					.getResponseData()
					.map(EtaConverter::toEta)

	override fun getVisit(orderId: String): Schedule? = orderTimings[orderId]

	override fun setVisitCount(orderId: String, eta: Int?) {
		ensureOrderTiming(orderId)
		orderTimings[orderId]?.priority = eta
	}

	override fun setFirstVisit(orderId: String, createTime: DateTime) {
		ensureOrderTiming(orderId)
		orderTimings[orderId]?.startDate = createTime
	}

	override fun setLastVisit(orderId: String, carFoundTime: DateTime) {
		orderTimings[orderId]?.endDate = carFoundTime
	}

	override fun setNextVisit(orderId: String, carArrivedTime: DateTime) {
		orderTimings[orderId]?.updateDate = carArrivedTime
	}

	private fun ensureOrderTiming(orderId: String) {
		if (orderTimings[orderId] == null) {
			orderTimings[orderId] = Schedule()
		}
	}
}
