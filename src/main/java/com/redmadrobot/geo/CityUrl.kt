/*
 * Links a city id to a URL, of which only url is readable outside.
 */
package com.redmadrobot.geo

class CityUrl(
        private val cityId: String,
        val url: String
)
