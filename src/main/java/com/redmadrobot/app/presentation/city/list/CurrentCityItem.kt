/*
 * Row with the same name binding as CityItem, but inflated from item_city_current and typed
 * OrderSearchMode.EARLY_SELECTED, so its viewType differs from a plain row's.
 */
package com.redmadrobot.app.presentation.city.list

import android.widget.TextView
import com.f.a.i
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.resources.ResourceIds.ViewIds
import com.redmadrobot.geo.CityConfig
import ru.rutaxi.vezet.R

class CurrentCityItem(city: CityConfig)
    : BaseCityItem(city) {

    //region Overrides
    override fun M_(): Int {
        return R.layout.item_city_current
    }

    override fun a(viewHolder: i, position: Int) {
        val cityNameTextView = viewHolder.itemView.findViewById<TextView>(ViewIds.item_city_text_view_name)
        cityNameTextView.text = city.displayName
    }

    /**
     * The type is fixed for the class and does not depend on the city.
     */
    override val viewType: OrderSearchMode
        get() = OrderSearchMode.EARLY_SELECTED
    //endregion
}
