/*
 * Checks how PluralFormatter picks among the forms of the orders string array and puts the number
 * in front of the form.
 */
package com.redmadrobot.app.plural

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PluralFormatterTest {

    private val context = RuntimeEnvironment.getApplication()
    private val forms = context.resources.getStringArray(R.array.orders)

    @Test
    fun picksTheFormFromTheLastTwoDigits() {
        // The form follows the last two digits. Endings 1 and 21 take form 0; 3 and 24 take form
        // 1; 0, 5 and 11 to 14, as 112 shows, take form 2. The sign is ignored, so -21 acts like
        // 21.
        val expected = mapOf(1 to 0, 21 to 0, 101 to 0, 3 to 1, 24 to 1, 0 to 2, 5 to 2, 11 to 2, 14 to 2, 112 to 2, -21 to 0)
        expected.forEach { (value, form) ->
            assertEquals("$value", "$value ${forms[form]}", PluralFormatter.formatPlural(context, R.array.orders, value))
        }
    }

    @Test
    fun omitsTheNumberWhenAsked() {
        // With omitNumber the result is the form alone, here form 1 for 2.
        assertEquals(forms[1], PluralFormatter.formatPlural(context, R.array.orders, 2, omitNumber = true))
    }
}
