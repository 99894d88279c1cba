/*
 * Declares a source for an optional city name, where null means no name is available.
 */
package com.redmadrobot.domain.help

interface CityNameProvider {
    fun getCityName(): String?
}
