/*
 * Converts cents to whole units by integer division, so 250 gives 2; zero and negative amounts
 * give 0.
 */
package com.redmadrobot.data.mapper

object CentsConverter {

    fun toUnits(cents: Int): Int = if (cents > 0) cents / 100 else 0
}
