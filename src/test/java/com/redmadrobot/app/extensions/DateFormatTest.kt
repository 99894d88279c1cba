/*
 * Checks the pre-order date text and the same-day comparison on both Joda DateTime and
 * java.util.Date. Expected texts are built from the app's own format strings filled with the
 * expected pieces, so each case fixes which string is chosen and how day and time are written.
 */
package com.redmadrobot.app.extensions

import android.app.Application
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DateFormatTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun preOrderDateShowsOnlyTheTimeForToday() {
        val today = DateTime.now().withTime(10, 30, 0, 0)
        assertEquals(context.getString(R.string.time_pre_order, "10:30"), today.toDate().getDateForPreOrder(context))
    }

    @Test
    fun preOrderDateNamesTomorrow() {
        val tomorrow = DateTime.now().plusDays(1).withTime(7, 5, 0, 0)
        // Hours and minutes are zero-padded to two digits, so 7:05 shows as 07:05.
        val expected = context.getString(R.string.date_and_time_pre_order, context.getString(R.string.order_date_tomorrow), "07:05")
        assertEquals(expected, tomorrow.toDate().getDateForPreOrder(context))
    }

    @Test
    fun preOrderDateCutsTheMonthToThreeLettersOtherwise() {
        val date = DateTime(2020, 1, 5, 18, 1)
        // A date that is neither today nor tomorrow shows the day and the month cut to three
        // letters with a period.
        assertEquals(context.getString(R.string.date_and_time_pre_order, "5 янв.", "18:01"), date.toDate().getDateForPreOrder(context))
    }

    @Test
    fun sameDayComparesDayOfYearAndYear() {
        // Same day means same day of year and same year. The last minute of the day matches, the
        // same date a year later does not, and one minute before midnight falls on the previous
        // day.
        val day = DateTime(2021, 3, 1, 0, 0)
        assertTrue(day.isSameDay(day.withTime(23, 59, 0, 0)))
        assertFalse(day.isSameDay(day.plusYears(1)))
        assertTrue(day.toDate().isSameDay(day.plusHours(5).toDate()))
        assertFalse(day.toDate().isSameDay(day.minusMinutes(1).toDate()))
    }
}
