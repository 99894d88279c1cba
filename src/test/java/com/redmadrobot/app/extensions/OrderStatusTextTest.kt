/*
 * Checks which status line OrderStatus.getName picks for a few statuses, against the app's own
 * strings. The last flag switches the car-search text to the long-wait one.
 */
package com.redmadrobot.app.extensions

import android.app.Application
import com.redmadrobot.b.e.order.OrderStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OrderStatusTextTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun searchTextChangesWhenTheWaitIsTooLong() {
        assertEquals(context.getString(R.string.order_status_find_car), OrderStatus.STATUS_FIND_CAR.getName(context, null, null, false))
        assertEquals(context.getString(R.string.order_status_find_car_wait_too_long), OrderStatus.STATUS_FIND_CAR.getName(context, null, null, true))
    }

    @Test
    fun rideTextCarriesTheWaitTimeWhenKnown() {
        // With 7 as the second nullable argument, the ride text is the wait-time string formatted
        // with 7; with null, it is the plain ride string.
        assertEquals(context.getString(R.string.order_status_car_ride_wait_time, 7), OrderStatus.STATUS_CAR_RIDE.getName(context, null, 7, false))
        assertEquals(context.getString(R.string.order_status_car_ride), OrderStatus.STATUS_CAR_RIDE.getName(context, null, null, false))
    }

    @Test
    fun preOrderWithoutTimeAndUnlistedStatusesGiveNoText() {
        // A pre-order status with every optional argument null, and a status that has no text,
        // both give null rather than an empty string.
        assertNull(OrderStatus.STATUS_PRE_ORDER.getName(context, null, null, false))
        assertNull(OrderStatus.STATUS_NO_NAME.getName(context, null, null, false))
    }
}
