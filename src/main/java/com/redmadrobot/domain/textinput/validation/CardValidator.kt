package com.redmadrobot.domain.textinput.validation

import java.util.Calendar

/**
 * Checks of the card form's fields. Number checks ignore separators: only digits count.
 */
object CardValidator {

    enum class CardType {
        VISA, VISA_ELECTRON, MASTERCARD, MAESTRO, MIR
    }

    private val VISA_ELECTRON_PREFIXES = listOf("4026", "417500", "4405", "4508", "4844", "4913", "4917")
    private val MAESTRO_PREFIXES = listOf("50", "56", "57", "58", "63", "67", "68", "69")

    /**
     * Card type by the number's leading digits (IIN), or null when no known type starts so.
     */
    fun detectCardType(cardNumber: String): CardType? {
        val digits = digitsOf(cardNumber)
        if (digits.isEmpty()) return null
        val two = digits.take(2).toIntOrNull() ?: 0
        val four = if (digits.length >= 4) digits.take(4).toInt() else -1
        return when {
            VISA_ELECTRON_PREFIXES.any { digits.startsWith(it) } -> CardType.VISA_ELECTRON
            digits.startsWith("4") -> CardType.VISA
            four in 2200..2204 -> CardType.MIR
            two in 51..55 || four in 2221..2720 -> CardType.MASTERCARD
            MAESTRO_PREFIXES.any { digits.startsWith(it) } -> CardType.MAESTRO
            else -> null
        }
    }

    /**
     * 13 to 19 digits that pass the Luhn check.
     */
    fun isNumberValid(cardNumber: String): Boolean {
        val digits = digitsOf(cardNumber)
        if (digits.length !in 13..19) return false
        var sum = 0
        digits.reversed().forEachIndexed { index, char ->
            var digit = char - '0'
            if (index % 2 == 1) {
                digit *= 2
                if (digit > 9) digit -= 9
            }
            sum += digit
        }
        return sum % 10 == 0
    }

    /**
     * "MM/YY" (the slash may be left out) with a month 1..12, not before the current month.
     */
    fun isExpiryValid(cardDate: String): Boolean {
        val digits = digitsOf(cardDate)
        if (digits.length != 4) return false
        val month = digits.substring(0, 2).toInt()
        val year = 2000 + digits.substring(2, 4).toInt()
        if (month !in 1..12) return false
        val now = Calendar.getInstance()
        val currentYear = now.get(Calendar.YEAR)
        val currentMonth = now.get(Calendar.MONTH) + 1
        return year > currentYear || (year == currentYear && month >= currentMonth)
    }

    /**
     * Three digits.
     */
    fun isCvvValid(cvv: String): Boolean = cvv.length == 3 && cvv.all { it.isDigit() }

    private fun digitsOf(text: String) = text.filter { it.isDigit() }
}
