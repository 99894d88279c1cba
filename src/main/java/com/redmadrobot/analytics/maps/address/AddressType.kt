/*
 * Classifies a place by transport hub kind, or UNDEFINED otherwise.
 */
package com.redmadrobot.analytics.maps.address

enum class AddressType {
    UNDEFINED, AIRPORT, SUBWAY, TRAIN_STATION, BUS_STATION
}
