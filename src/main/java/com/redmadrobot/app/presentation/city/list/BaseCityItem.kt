/*
 * Holds the CityConfig that a city list row shows, and makes each subclass name its
 * OrderSearchMode.
 */
package com.redmadrobot.app.presentation.city.list

import com.f.a.d_2
import com.f.a.i
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.geo.CityConfig

abstract class BaseCityItem constructor(val city: CityConfig)
    : d_2<i>() {

    //region Properties

    abstract val viewType: OrderSearchMode

    //endregion
}
