/*
 * View contract shared by the city setup screens. It covers the city list with optional primary
 * and secondary picks, loading and empty states, and an error state with an optional retry action
 * and a flag that says whether cities are present.
 */
package com.redmadrobot.app.presentation.cities

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.geo.CityConfig
import ru.rutaxi.vezet.R

interface CitySetupBaseView : MessageView {

    fun showCities(cities: List<CityConfig>, primaryCity: CityConfig?, secondaryCity: CityConfig?)

    fun showLoading()

    fun hideLoading()

    fun showNoCities()

    fun setErrorState(action: (() -> Unit)?, errorRes: Int = R.string.city_setup_error, hasCities: Boolean = false)

    fun clearCityList()
}
