/*
 * Builds one public place row for a subway Place2 through the item factory and the icon factory,
 * shows it in a laid-out RecyclerView, and checks the title and the description. The current city
 * comes from a dynamic proxy of MapController: it answers getCurrentOrder with the city and
 * returns null for every other method.
 */
package com.redmadrobot.app.presentation.create_order.public_place

import android.app.Activity
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.f.a.b_2
import com.f.a.i
import com.google.android.gms.maps.model.LatLng
import com.redmadrobot.analytics.maps.address.Address2
import com.redmadrobot.analytics.maps.address.AddressSource
import com.redmadrobot.analytics.maps.address.AddressType
import com.redmadrobot.analytics.maps.address.Place2
import com.redmadrobot.app.presentation.create_order.public_place.item.CreateOrderItemFactory
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.Currency
import com.redmadrobot.geo.GeoService
import com.redmadrobot.geo.MapProvider
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PublicPlaceItemTest {

    @Test
    fun publicPlaceRowShowsNameTypeAndStreetWithHouse() {
        // Takes whichever map provider is declared first; the checks below read only text.
        val city = CityConfig("1", "City", MapProvider.values().first(), LatLng(55.0, 37.0), null,
            Currency.RUB, true, geoService = GeoService("google"))
        // Any proxied method other than getCurrentOrder returns null, so a call to a method with a
        // primitive return type would throw when null is unboxed.
        val cityHolder = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MapController::class.java)) { _, method, _ ->
            if (method.name == "getCurrentOrder") city else null
        } as MapController
        // The title is "Central station", the street "Main" and the house "5"; the SUBWAY type
        // picks the places_item_subway label for the description.
        val place = Place2(Address2("7", AddressSource.EXPLORER, "Central station", "Main", "5", null,
            LatLng(55.0, 37.0), "City"), AddressType.SUBWAY)

        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        val adapter = b_2<i>()
        list.adapter = adapter
        // The factory's item is shown as the only element, so the row is child 0.
        adapter.a(listOf(CreateOrderItemFactory(PublicPlaceIconFactory(cityHolder)).createItem(place)))
        // Measuring and laying out at a fixed size makes the list create and bind the row before
        // it is read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        val row = list.getChildAt(0)
        assertEquals("Central station", row.findViewById<TextView>(R.id.item_explorer_order_search_title).text.toString())
        // The expected description is the type label, " • ", then street and house joined by ", ",
        // which gives "label • Main, 5".
        assertEquals("${activity.getString(R.string.places_item_subway)} • Main, 5",
            row.findViewById<TextView>(R.id.item_explorer_order_search_description).text.toString())
    }
}
