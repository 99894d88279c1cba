/*
 * Parses four public places from JSON, converts them, and serves them through the cart repository
 * fake to the public place use case and the pager presenter. The recording view keeps the page
 * list it is given, so the first page can then be bound in a real RecyclerView. The checks are
 * that the pages come out for airports and stations only, in that order; that the airport page
 * lists both terminals in input order; and that a tap on the second terminal reports its id.
 */
package com.redmadrobot.app.presentation.create_order.public_place

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f.a.b_2
import com.f.a.i
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.redmadrobot.analytics.maps.address.Place2
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.create_order.public_place.item.CreateOrderItemFactory
import com.redmadrobot.app.presentation.create_order.public_place.tabs.PublicPlacePageFactory
import com.redmadrobot.app.presentation.create_order.public_place.tabs.PublicPlacesPage
import com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPagerPresenter
import com.redmadrobot.app.presentation.create_order.public_place.widget.AddressPagerView
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.data.address.convert.AddressConverter
import com.redmadrobot.data.address.convert.PublicPlaceConverter
import com.redmadrobot.data.address.convert.PublicPlaceTypeConverter
import com.redmadrobot.data.entity.address.public_place.NWPublicPlace
import com.redmadrobot.domain.cart.CartRepository
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.interactor.publicplace.PublicPlaceUseCase
import com.redmadrobot.domain.repository
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.Currency
import com.redmadrobot.geo.GeoService
import com.redmadrobot.geo.MapProvider
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

/** Public places: airports and stations get a tab each, an airport's terminals are rows to choose from, and a tap chooses one. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PublicPlacesTest {

    @get:Rule
    val rx = RxTrampoline()

    /**
     * Builds one JSON object; the name fills both public_place and street, so a row's description
     * reads "name, house".
     */
    private fun place(id: Int, name: String, house: String, type: String) =
        """{"id":"$id","public_place":"$name","street":"$name","house":"$house","point":{"lat":55.9,"lon":37.4},"public_place_desc":{"type":"$type"}}"""

    @Test
    fun airportTerminalsAndStationsGetTheirTabsAndATerminalIsChosen() {
        // Two AIRPORT entries (111, 117), one RAILWAY_STATION (113) and one SQUARE (115); the
        // square has no tab in the expected output.
        val json = listOf(place(111, "Sheremetyevo airport", "Terminal C", "AIRPORT"), place(117, "Sheremetyevo airport", "Terminal B", "AIRPORT"),
            place(113, "Kazansky railway station", "2", "RAILWAY_STATION"), place(115, "Red Square", "1", "SQUARE")).joinToString(",", "[", "]")
        val converter = PublicPlaceConverter(AddressConverter(), PublicPlaceTypeConverter())
        // Gson fills an array of network objects, and each one is converted into a domain place.
        val places = Gson().fromJson(json, Array<NWPublicPlace>::class.java).map(converter::convert)
        val city = CityConfig("1", "Moscow", MapProvider.TWO_GIS, LatLng(55.75, 37.61), null, Currency.RUB, true, geoService = GeoService("EXPLORER"))
        // Only getCurrentOrder is answered; every other MapController call gets null.
        val cityHolder = repository(MapController::class.java) { if (it == "getCurrentOrder") city else null }
        val presenter = AddressPagerPresenter(
            PublicPlaceUseCase(cityHolder, repository(CartRepository::class.java) { if (it == "getCartItems") Single.just(places) else null }),
            PublicPlacePageFactory(CreateOrderItemFactory(PublicPlaceIconFactory(cityHolder)))
        )
        val calls = mutableListOf<String>()
        var pages = emptyList<PublicPlacesPage>()
        // The mapper stores a page list in pages and records its tabs, records a Place2 by its
        // address id, and passes anything else through, so a click is recorded as
        // "onPublicPlaceClick[117]".
        presenter.attachView(recordingView(AddressPagerView::class.java, calls) { arg ->
            @Suppress("UNCHECKED_CAST")
            when (arg) { is List<*> -> (arg as List<PublicPlacesPage>).also { pages = it }.map { it.tab }; is Place2 -> arg.address.id; else -> arg }
        })
        presenter.loadPages()
        // AIRPORTS must come before STATIONS.
        assertEquals("showPages[[${PublicPlaceTab.AIRPORTS}, ${PublicPlaceTab.STATIONS}]]", calls.last())

        // The airports page lists both terminals; tapping the second chooses it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        // Only the airport page is bound, so child 0 of the outer list is that page.
        list.adapter = b_2<i>().apply { a(listOf(pages.first())) }
        // Repeated so the inner list inside the page row is laid out as well before its children
        // are read.
        repeat(2) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
        }
        val rows = list.getChildAt(0).findViewById<RecyclerView>(R.id.item_public_addresses_page_list)
        // The terminals keep the JSON order, C before B; each description is street and house, the
        // street being the place name.
        assertEquals(listOf("Sheremetyevo airport, Terminal C", "Sheremetyevo airport, Terminal B"), (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(R.id.item_explorer_order_search_description).text.toString()
        })
        // Child 1 is Terminal B, whose id is 117.
        rows.getChildAt(1).performClick()
        assertEquals("onPublicPlaceClick[117]", calls.last())
    }
}
