/*
 * Checks that DeepLinkParser.parse turns an ampersand-led query string into an order. It reads two
 * forms: a route form with numbered title, ob, h and e keys per point, and a pickup form with
 * bracketed pickup and dropoff keys. It gives null when the city, a numeric point id or the second
 * point is missing.
 */
package com.redmadrobot.domain.deeplink

import com.redmadrobot.b.e.order.AddressType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DeepLinkParserTest {

    @Test
    fun routeLinkGivesBothPointsWithHouseDecidingTheAddressType() {
        // Point 1 carries h1 and point 2 has no h2, so the expected types are STREET and PLACE.
        // The plus sign in the title and %20 in com both come back as spaces.
        val order = DeepLinkParser.parse("&city=msk&title1=Lenina+St&ob1=10&h1=5&e1=2&title2=Park&ob2=20&com=at%20gate")!!

        assertEquals("msk", order.cityId)
        assertEquals(10, order.fromPoint.point.id)
        assertEquals("Lenina St", order.fromPoint.point.name)
        assertEquals(AddressType.STREET, order.fromPoint.point.metatype)
        assertEquals("2", order.fromPoint.enter)
        assertEquals(20, order.toPoint.point.id)
        assertEquals(AddressType.PLACE, order.toPoint.point.metatype)
        assertEquals("at gate", order.comment)
    }

    @Test
    fun linkWithoutCityOrWithBadPointIdIsDropped() {
        assertNull(DeepLinkParser.parse("&title1=A&ob1=1&title2=B&ob2=2"))
        // Only ob1 is wrong here: "x" is not a number, so the whole order is dropped, not just
        // that point.
        assertNull(DeepLinkParser.parse("&city=msk&title1=A&ob1=x&title2=B&ob2=2"))
        assertNull(DeepLinkParser.parse("&city=msk&title1=A&ob1=1"))
    }

    @Test
    fun pickupLinkKeepsCoordinatesOnlyWhereTheyParse() {
        val order = DeepLinkParser.parse("&city=msk&action=setPickup&pickup[nickname]=Home" +
                "&pickup[latitude]=55.75&pickup[longitude]=37.61&dropoff[nickname]=Work" +
                "&dropoff[latitude]=north&dropoff[longitude]=37.6&com1=call&product_id=7")!!

        assertEquals("Home", order.fromPoint.point.name)
        assertEquals(55.75, order.fromPoint.point.coordinates!!.latitude, 1e-9)
        assertEquals("Work", order.toPoint.point.name)
        // The dropoff latitude "north" does not parse, so that point is expected to have no
        // coordinates at all, while pickup keeps its 55.75.
        assertNull(order.toPoint.point.coordinates)
        assertEquals("call", order.comment)
        // In this form com1, not com, fills the comment, and product_id lands in note.
        assertEquals("7", order.note)
    }
}
