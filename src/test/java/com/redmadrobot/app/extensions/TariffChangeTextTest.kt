/*
 * Checks the sentence listing what a tariff change affects. Each true flag contributes its string,
 * the strings are joined by the comma separator, and a period ends the result.
 */
package com.redmadrobot.app.extensions

import android.app.Application
import com.redmadrobot.domain.order.model.TariffOption
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TariffChangeTextTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * TariffOption takes fourteen flags. Only the first (pre-order), the eleventh (luggage) and
     * the fourteenth (bank card) are set here; all others stay false.
     */
    private fun option(preOrder: Boolean = false, luggage: Boolean = false, bankCard: Boolean = false) =
        TariffOption(preOrder, false, false, false, false, false, false, false, false, false, luggage, false, false, bankCard)

    @Test
    fun listsTheChangesInTheirFixedOrderAndEndsWithAPeriod() {
        // The expected order is pre-order, luggage, then bank card.
        val expected = listOf(
            R.string.confirm_tariff_change_dialog_preorder,
            R.string.confirm_tariff_change_dialog_luggage,
            R.string.confirm_tariff_change_dialog_bank_card_payment
        ).joinToString(context.getString(R.string.comma_separator)) { context.getString(it) } + "."
        assertEquals(expected, option(preOrder = true, luggage = true, bankCard = true).changesString(context))
    }

    @Test
    fun noChangeGivesOnlyThePeriod() {
        // With no flag set nothing is joined, leaving just the period.
        assertEquals(".", option().changesString(context))
    }
}
