/*
 * Checks that OrderStepResolver picks the first order step from the draft that
 * CreateStateStorageImpl keeps for a city. With no draft it starts at the pickup, a pickup alone
 * moves it to the destination, and both points lead to confirmation. The points come from a parsed
 * deep link, and a second city shows that a draft belongs to one city only.
 */
package com.redmadrobot.domain.createorder.addresssearch.impl

import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.redmadrobot.data.di.storage.CreateStateStorageImpl
import com.redmadrobot.domain.createorder.addresssearch.step.CitySelectStage
import com.redmadrobot.domain.deeplink.DeepLinkParser
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.Currency
import com.redmadrobot.geo.GeoService
import com.redmadrobot.geo.MapProvider
import com.redmadrobot.model.order.type.ServiceType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start resumes an unfinished order at its step, from the draft stored for the same city. */
@RunWith(RobolectricTestRunner::class)
class OrderStepRestoreTest {

    @Test
    fun anUnfinishedOrderResumesAtItsStepInItsOwnCityOnly() {
        val storage = CreateStateStorageImpl(RuntimeEnvironment.getApplication(), Gson())
        val resolver = OrderStepResolver(storage)
        val moscow = city("1")
        // The link carries city 1 and two titled points; the !! fails the test if parsing returns
        // null.
        val route = DeepLinkParser.parse("taxi://order?source=link&city=1&title1=Airport&ob1=11&title2=Station&ob2=22")!!
        assertEquals(CitySelectStage.SELECT_FROM, resolver.getStartStep(moscow))

        storage.save(moscow, CreateOrderState.empty().copy(addressFrom = route.fromPoint))
        assertEquals(CitySelectStage.SELECT_TO, resolver.getStartStep(moscow))

        storage.save(moscow, CreateOrderState.empty().copy(addressFrom = route.fromPoint, addressTo = listOf(route.toPoint)))
        assertEquals(CitySelectStage.CONFIRM, resolver.getStartStep(moscow))
        // City 2 has no saved draft, so it starts from the pickup even though city 1 has a full
        // one.
        assertEquals(CitySelectStage.SELECT_FROM, resolver.getStartStep(city("2")))
    }

    /**
     * Only the id and the name vary, so the two cities differ just by id.
     */
    private fun city(id: String) =
        CityConfig(id, "City $id", MapProvider.TWO_GIS, LatLng(55.0, 37.0), "+70000000000", Currency.RUB, true, ServiceType.VEZET, geoService = GeoService("GEO_VEZET"))
}
