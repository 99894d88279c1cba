/*
 * Lists where an Address2 came from, with UNDEFINED for unknown.
 */
package com.redmadrobot.analytics.maps.address

enum class AddressSource {
    TWO_GIS, GOOGLE, EXPLORER, UNDEFINED
}
