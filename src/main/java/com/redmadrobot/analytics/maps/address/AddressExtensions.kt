/*
 * Formats an address as street then house, e.g. "Main St, 5".
 */
package com.redmadrobot.analytics.maps.address

fun Address2.formatWithHouse(): String {
    return "$street, $house"
}
