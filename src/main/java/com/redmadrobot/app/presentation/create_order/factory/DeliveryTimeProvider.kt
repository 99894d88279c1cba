/*
 * Builds the pickup-time rows for ScheduleTimePresenter and the minute step it clamps with. Both
 * depend on the configuration's isFasten() flag, which is read again on every call rather than
 * cached. createTimeItems picks one of two fixed four-entry option lists and maps each entry
 * through createTimeItem, which flags the entry that matches the caller's selection.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.f.a.d_2
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.internal.configuration.isFasten
import com.redmadrobot.app.presentation.create_order.preorder.AnotherTimeItem
import com.redmadrobot.app.presentation.create_order.preorder.CurrentTimeItem
import com.redmadrobot.app.presentation.create_order.preorder.FifteenMinItem
import com.redmadrobot.app.presentation.create_order.preorder.PreOrderTimeItem
import com.redmadrobot.app.presentation.create_order.preorder.SixteenMinItem
import com.redmadrobot.app.presentation.create_order.preorder.ThirtyMinItem
import com.redmadrobot.domain.order.model.PickupTime

/**
 * Creates delivery timeline for [ScheduleTimePresenter].
 */
class DeliveryTimeProvider(private val daggerConfiguration: ConfigurationType) {
    companion object
    private val shortTimeOptions = listOf(
        PickupTime.CURRENT_TIME,
        PickupTime.THIRTY_MIN,
        PickupTime.SIXTEEN_MIN,
        PickupTime.CUSTOM_TIME)

    private val longTimeOptions = listOf(
        PickupTime.CURRENT_TIME,
        PickupTime.FIFTEEN_MIN,
        PickupTime.SIXTEEN_MIN,
        PickupTime.CUSTOM_TIME)

    /**
     * Returns minimum time step.
     */
    val minutesStep: Int get() = if (daggerConfiguration.isFasten()) 15 else 30

    /**
     * Creates new delivery time list.
     */
    fun createTimeItems(selected: PickupTime): List<d_2<*>> {
        // With isFasten() true the rows offer FIFTEEN_MIN, otherwise THIRTY_MIN; CURRENT_TIME,
        // SIXTEEN_MIN and CUSTOM_TIME appear in both, in that fixed order.
        val options = if (daggerConfiguration.isFasten()) {
            longTimeOptions
        } else {
            shortTimeOptions
        }

        // Example: with isFasten() false and SIXTEEN_MIN selected, this gives current, thirty,
        // sixteen and custom rows with only the third selected; a selection absent from the chosen
        // list leaves every row unselected.
        return options.map { createTimeItem(it, selected) }
    }

    /**
     * Creates single delivery time item.
     */
    private fun createTimeItem(timeOption: PickupTime, selected: PickupTime): PreOrderTimeItem {
        val isSelected = (timeOption === selected)

        return when (timeOption) {
            PickupTime.CURRENT_TIME -> CurrentTimeItem(isSelected)
            PickupTime.FIFTEEN_MIN -> FifteenMinItem(isSelected)
            PickupTime.THIRTY_MIN -> ThirtyMinItem(isSelected)
            PickupTime.SIXTEEN_MIN -> SixteenMinItem(isSelected)
            PickupTime.CUSTOM_TIME -> AnotherTimeItem(isSelected)
        }
    }
}
