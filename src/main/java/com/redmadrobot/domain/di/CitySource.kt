/*
 * Tells whether the city came from a geolocation request or a suggestion.
 */
package com.redmadrobot.domain.di

enum class CitySource {
    GEOLOCATION_REQUEST,
    SUGGESTED_CITY
}
