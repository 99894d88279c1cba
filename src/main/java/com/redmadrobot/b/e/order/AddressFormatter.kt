/*
 * Builds display strings for addresses: getFullAddress takes the address, or the name when the
 * address is null or blank, appends the house unless it is already there, and capitalizes the
 * result. normalize then moves any parenthesized parts to the front.
 */
package com.redmadrobot.b.e.order

import java.util.regex.Pattern

import com.redmadrobot.domain.extensions.capitalizeFirstLetter

object AddressFormatter {
    private val parenthesesPattern = Pattern.compile("(\\s?\\(([^)]+?)\\))")

    fun normalize(address: String): String = moveParenthesesToEnd(address)

    // Puts the contents of all parentheses in front of the rest of the address
    private fun moveParenthesesToEnd(address: String): String {
        var result = address
        val matcher = parenthesesPattern.matcher(address)
        val hasParentheses = matcher.find() && matcher.groupCount() > 0
        if (hasParentheses) {
            val builder = StringBuilder()
            val firstMatch = matcher.group(2)
            builder.append(firstMatch)

            while (matcher.find()) {
                builder.append(", ")
                builder.append(matcher.group(2))
            }
            // Strips each parenthesized part together with one optional leading space. For "Lenina
            // 5 (mall) (gate 2)" the groups yield "mall" and "gate 2" and the strip leaves "Lenina
            // 5", giving "mall, gate 2, Lenina 5".
            result = address.replace("\\s?\\([^)]+\\)".toRegex(), "")
            return "$builder, $result"
        }
        return result
    }

    fun getFullAddress(navPoint: NavPoint): String {

        val address = if (navPoint.address.isNullOrBlank()) appendHouse(navPoint.name, navPoint.house) else appendHouse(navPoint.address
                ?: "", navPoint.house)
        return address.capitalizeFirstLetter()
    }

    fun appendHouse(address: String, house: String?): String {
        // The house is skipped when it is blank, or when the address already ends with it after a
        // comma or a д prefix. So "Tverskaya, 7" with house "7" stays unchanged.
        if (!house.isNullOrBlank() && !endsWithHouse(address, house!!)) {
            return "$address, $house"
        } else {
            return address
        }
    }

    private fun endsWithHouse(address: String, house: String) =
            Pattern.compile("\\s?(д\\.?|,)\\s?" + Pattern.quote(house) + "$")
                    .matcher(address)
                    .run { find() && groupCount() > 0 }

}
