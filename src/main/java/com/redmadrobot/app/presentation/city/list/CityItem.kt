/*
 * Plain city row: it uses the item_city layout, puts the city's displayName into
 * item_city_text_view_name, and reports OrderSearchMode.LIST as its view type.
 */
package com.redmadrobot.app.presentation.city.list

import android.widget.TextView
import com.f.a.i
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.resources.ResourceIds.ViewIds
import com.redmadrobot.geo.CityConfig
import ru.rutaxi.vezet.R

class CityItem(city: CityConfig)
    : BaseCityItem(city) {

    //region Overrides
    override fun M_(): Int {
        return R.layout.item_city
    }

    /**
     * Looks up the name view on every call, so the row keeps no cached view references.
     */
    override fun a(viewHolder: i, position: Int) {
        val cityNameTextView = viewHolder.itemView.findViewById<TextView>(ViewIds.item_city_text_view_name)
        cityNameTextView.text = city.displayName
    }

    override val viewType: OrderSearchMode
        get() = OrderSearchMode.LIST
    //endregion
}
