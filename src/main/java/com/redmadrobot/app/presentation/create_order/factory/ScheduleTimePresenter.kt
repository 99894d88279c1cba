/*
 * Rebuilds the pickup-time rows from DeliveryTimeProvider on each selection and clamps a chosen
 * date-time into a window that starts one minute step from now.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.create_order.view2.OrderListView
import com.redmadrobot.domain.order.model.PickupTime
import org.joda.time.DateTime

/**
 * Presenter for [OrderListView].
 */
class ScheduleTimePresenter(private val factory: DeliveryTimeProvider) : BasePresenter<OrderListView>() {

    /**
     * Minimum preorder interval.
     */
    val compositeDisposable: Int get() = factory.minutesStep

    /**
     * Called when user selects time option.
     */
    fun onTimeSelected(selected: PickupTime) {
        // CUSTOM_TIME opens the date picker and still refreshes the rows so that it shows as
        // selected.
        if (selected == PickupTime.CUSTOM_TIME) view.showDatePicker()

        view.showItems(factory.createTimeItems(selected))
    }

    /**
     * Clamps given datetime to allowed time bounds.
     */
    fun clampDateTime(selectedDateTime: DateTime, hours: Int): DateTime {
        val now = DateTime.now()

        val minDateTime = now.plusMinutes(factory.minutesStep)

        // Upper bound: hours 3 gives now plus 3 hours; zero or negative hours gives now plus 7
        // days.
        val maxDateTime = if (hours > 0) {
            now.plusHours(hours)
        } else {
            now.plusDays(7)
        }

        // Example with step 30: a choice 10 minutes ahead becomes now plus 30 minutes; both bounds
        // share the same now.
        return when {
            selectedDateTime < minDateTime -> minDateTime
            selectedDateTime > maxDateTime -> maxDateTime
            else -> selectedDateTime
        }
    }

    companion object
}
