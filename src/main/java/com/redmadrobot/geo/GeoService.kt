/*
 * Wraps the geo service type as a plain string that extension functions compare.
 */
package com.redmadrobot.geo

class GeoService(val type: String) {
    companion object
}
