/*
 * Checks the text helpers that lay out a car number and a phone number over a mask read from the
 * app's resources through a Robolectric context.
 */
package com.redmadrobot.app.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TextFormatTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun carNumbersAreShownByTheMaskOrAsTypedWhenTheyDoNotFit() {
        assertEquals("А 123 ВС 77", formatCarNumber(context, "а123вс77"))
        assertEquals("А 123 ВС 777", formatCarNumber(context, "А 123ВС777"))
        // This input does not fit the car-number mask, so it comes back unchanged, case included.
        assertEquals("ab12", formatCarNumber(context, "ab12"))
    }

    @Test
    fun phoneNumbersGetTheCountryCodeAndGroups() {
        val mask = context.getString(R.string.phone_input_mask)
        assertEquals("+7 (999) 123-45-67", "+79991234567".formatByMask(mask))
        assertEquals("+7 (999) 123-45-67", "9991234567".formatByMask(mask))
        assertEquals("+7 (999) 12", "+799912".formatByMask(mask))
        // Unlike the partial number above, complete = true also writes the mask's literal
        // characters up to the next digit slot.
        assertEquals("+7 (999) ", "+7999".formatByMask(mask, complete = true))
    }
}
