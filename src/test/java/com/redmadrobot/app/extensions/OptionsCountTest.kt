/*
 * Counts the order options set away from the empty state. Child seat, luggage, comment and
 * pre-order time each add one, and an empty comment string still counts.
 */
package com.redmadrobot.app.extensions

import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.domain.order.model.CreateOrderState
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test

class OptionsCountTest {

    @Test
    fun countsEachOptionOffItsDefault() {
        val empty = CreateOrderState.empty()
        assertEquals(0, empty.getOptionsCount())

        val state = empty.copy(isChildSeat = true, luggage = LuggageType.TRUNK, orderComment = "", preOrderTime = DateTime.now())
        assertEquals(4, state.getOptionsCount())
        // the A/B count leaves the pre-order time out
        assertEquals(3, state.getAbOptionsCount())
    }
}
