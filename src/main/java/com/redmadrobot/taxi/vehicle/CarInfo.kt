/*
 * Serializable car description; data class equality compares color, brand and number.
 */
package com.redmadrobot.taxi.vehicle

import java.io.Serializable

data class CarInfo(
    val color: String,
    val brand: String,
    val number: String,
) : Serializable
