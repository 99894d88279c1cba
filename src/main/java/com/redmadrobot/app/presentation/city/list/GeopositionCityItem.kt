/*
 * Row built on item_city_geoposition with OrderSearchMode.NEAR as its view type; its name goes
 * into item_city_accent_text_view_name, a different view id from the one the other city rows use.
 */
package com.redmadrobot.app.presentation.city.list

import android.widget.TextView
import com.f.a.i
import com.redmadrobot.domain.di.OrderSearchMode
import com.redmadrobot.resources.ResourceIds.ViewIds
import com.redmadrobot.geo.CityConfig
import ru.rutaxi.vezet.R

class GeopositionCityItem(city: CityConfig)
    : BaseCityItem(city) {

    //region Overrides
    override fun M_(): Int {
        return R.layout.item_city_geoposition
    }

    override fun a(viewHolder: i, position: Int) {
        // If the layout lacks this id, findViewById returns null and the text assignment throws.
        val cityNameTextView = viewHolder.itemView.findViewById<TextView>(ViewIds.item_city_accent_text_view_name)
        cityNameTextView.text = city.displayName
    }

    override val viewType: OrderSearchMode
        get() = OrderSearchMode.NEAR
    //endregion
}
