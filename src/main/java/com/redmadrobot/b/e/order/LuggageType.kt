/*
 * Luggage options, each carrying a fixed integer code in value.
 */
package com.redmadrobot.b.e.order

enum class LuggageType(val value: Int) {
    NO_LUGGAGE(0),
    TRUNK(1),
    TRUNK_AND_CABIN(2),
    WAGON(5),
    WAGON_AND_CABIN(6)
}
