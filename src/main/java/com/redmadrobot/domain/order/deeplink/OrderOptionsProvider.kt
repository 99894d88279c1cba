/*
 * Supplies order options and comments from the map controller's selected address and current
 * order, and reports pre-order time changes to analytics.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.trip.HistoryView
import com.redmadrobot.geo.Currency
import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.model.order.service.Service
import org.joda.time.DateTime

class OrderOptionsProvider(
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker,
    private val remoteConfigRepository: SettingsStore
) : HistoryView {

    override fun getHistory(): List<Service> {
        // The selected address's options come first, then the default entry. Distinct drops a
        // default already among them, going by Service equality. With no selected address, the
        // result is just the default.
        return ((cityHolder.selectedAddress?.fastenOptions ?: arrayListOf()) + defaultOptions).distinct()
    }

    override fun filterHistory(createOrderState: CreateOrderState): List<OrderComment> {
        // The default comment is appended after the route points, with empty text when the state
        // holds no comment.
        return createOrderState.routePoints
            .plusElement(
                OrderComment("default_order_comment", text = createOrderState.orderComment ?: "")
            )
    }

    override fun getCurrentTrip(): Currency {
        return cityHolder.currentOrder.currency
    }

    override fun setHistoryDate(dateTime: DateTime) {
        analyticsEventSender.trackChangePreorderTime(
            cityHolder.currentOrder.cityId,
            dateTime
        )
    }

    /**
     * The getter builds a new list on each access.
     */
    private val defaultOptions: List<Service>
        get() = listOf(Service("default_order_comment", enabled = true))
}
