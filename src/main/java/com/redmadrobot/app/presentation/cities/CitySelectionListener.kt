/*
 * Callbacks through which the parent fragment receives the three choices made in the city sheet.
 */
package com.redmadrobot.app.presentation.cities

interface CitySelectionListener {
    fun onConfirmGeoposition()
    fun onConfirmCurrentCity()
    fun onShowCityList()
}
