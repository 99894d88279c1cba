/*
 * Pins four CardValidator rules: a Luhn checksum over the digits with spaces ignored, a card type
 * taken from the leading digits, an MM/YY expiry no earlier than the current month, and a CVV made
 * of digits only.
 */
package com.redmadrobot.domain.textinput.validation

import com.redmadrobot.domain.textinput.validation.CardValidator.CardType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.Calendar

class CardValidatorTest {

    @Test
    fun numberIsValidOnlyWhenItPassesLuhnWhateverTheSpaces() {
        assertTrue(CardValidator.isNumberValid("4111 1111 1111 1111"))
        assertTrue(CardValidator.isNumberValid("5555555555554444"))
        // Luhn on 4111 1111 1111 1111: the leading 4 doubles to 8, the seven other doubled 1s give
        // 14 and the eight undoubled 1s give 8, for a total of 30. A final 2 makes the total 31,
        // which is not divisible by 10.
        assertFalse(CardValidator.isNumberValid("4111 1111 1111 1112"))
        assertFalse(CardValidator.isNumberValid("4111 1111"))
    }

    @Test
    fun typeComesFromTheLeadingDigits() {
        assertEquals(CardType.VISA, CardValidator.detectCardType("4111 11"))
        // 4026 also starts with 4, yet it is expected as VISA_ELECTRON, so this prefix must win
        // over plain VISA.
        assertEquals(CardType.VISA_ELECTRON, CardValidator.detectCardType("4026 00"))
        assertEquals(CardType.MASTERCARD, CardValidator.detectCardType("5555"))
        assertEquals(CardType.MASTERCARD, CardValidator.detectCardType("2221 00"))
        assertEquals(CardType.MIR, CardValidator.detectCardType("2200 12"))
        assertEquals(CardType.MAESTRO, CardValidator.detectCardType("6759 00"))
        assertNull(CardValidator.detectCardType("9999"))
    }

    @Test
    fun expiryMustBeARealMonthNotInThePast() {
        val now = Calendar.getInstance()
        // Calendar.MONTH counts from 0, hence the +1. The year is cut to its last two digits to
        // match the MM/YY form.
        val thisMonth = "%02d/%02d".format(now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR) % 100)
        val lastYear = "%02d/%02d".format(now.get(Calendar.MONTH) + 1, (now.get(Calendar.YEAR) - 1) % 100)

        assertTrue(CardValidator.isExpiryValid(thisMonth))
        assertFalse(CardValidator.isExpiryValid(lastYear))
        assertFalse(CardValidator.isExpiryValid("13/99"))
        assertFalse(CardValidator.isExpiryValid("1/2"))
        assertTrue(CardValidator.isCvvValid("123"))
        assertFalse(CardValidator.isCvvValid("12a"))
    }
}
