/*
 * Pins down how a point's address becomes display text for a street address and for a named place:
 * the title, the description with and without the entrance, the geocoding query and the favourite
 * line. The separators come from the app's string resources, so the tests fix how the parts are
 * joined, not the separator characters themselves.
 */
package com.redmadrobot.app.extensions

import android.app.Application
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.model.point.FullInfoPoint
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ru.rutaxi.vezet.R

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressTextTest {

    private val context = RuntimeEnvironment.getApplication()
    private val dot = context.getString(R.string.dot_separator)

    /**
     * Builds a point with id 0 and kind OBJECT. The first FullInfoPoint argument is the entrance,
     * and the trailing false is passed as given.
     */
    private fun point(type: AddressType, name: String, house: String?, address: String? = null, city: String? = null, enter: String? = null) =
        FullInfoPoint(enter, NavPoint(0, name, house, subType = PlaceKind.OBJECT, addressType = type, address = address, cityName = city), false)

    @Test
    fun streetAddressIsStreetAndHouseWithTheEnterBelow() {
        // A street title capitalises the street and joins the house with the comma separator. The
        // entrance shows only in the description that includes it. Geocoding joins street and
        // house with a plain space, and the favourite line joins street, house and entrance with
        // the dot.
        val street = point(AddressType.STREET, "lenina", "5", enter = "2")
        assertEquals("Lenina${context.getString(R.string.comma_separator)}5", street.getTitle(context))
        assertEquals("2", street.getDescriptionWithEnter(context))
        assertEquals("", street.getDescriptionWithoutEnter(context))
        assertEquals("Lenina 5", street.getGeoCodingQuery())
        assertEquals("Lenina${dot}5${dot}2", street.getFavouriteDescription(context))
    }

    @Test
    fun placeIsDescribedByCityAndAddressSkippingBlanks() {
        // A place's title is its capitalised name alone. Its description joins city and address
        // with the dot, and geocoding uses the capitalised address.
        val place = point(AddressType.PLACE, "airport", "1", address = "terminal b", city = "kazan")
        assertEquals("Airport", place.getTitle(context))
        assertEquals("Kazan${dot}terminal b", place.getDescriptionWithoutEnter(context))
        assertEquals("Terminal b", place.getGeoCodingQuery())
        // A stop whose address is a single space falls back to the capitalised name, so a blank
        // address counts as missing.
        assertEquals("Airport", point(AddressType.STOP, "airport", null, address = " ").getGeoCodingQuery())
    }
}
