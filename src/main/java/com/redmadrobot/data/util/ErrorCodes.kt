/*
 * Holds seven error code strings as a fixed, ordered list.
 */
package com.redmadrobot.data.util

object ErrorCodes {
    val codes = listOf(
        "8152",
        "8161",
        "8162",
        "8163",
        "8164",
        "8165",
        "8168"
    )
}
