/*
 * A list view that repeats the list, loading and empty members of CitySetupBaseView without
 * extending it, and adds showDialog.
 */
package com.redmadrobot.app.presentation.cities

import com.redmadrobot.app.presentation.base.view.MessageView
import com.redmadrobot.geo.CityConfig

interface CitySetupListView : MessageView {

    fun showCities(cities: List<CityConfig>, primaryCity: CityConfig?, secondaryCity: CityConfig?)

    fun showLoading()

    fun hideLoading()

    fun showNoCities()

    fun showDialog()
}
