/*
 * Adds to the base city setup view a map display, a city picker, a name label and a comparison of
 * two cities.
 */
package com.redmadrobot.app.presentation.cities

import com.redmadrobot.geo.CityConfig

interface CitySetupPickerView : CitySetupBaseView {

    fun showCityOnMap(tag: String)

    fun showCityPicker()

    fun showCityName(name: String)

    fun showCityComparison(secondaryCity: CityConfig, primaryCity: CityConfig)
}
