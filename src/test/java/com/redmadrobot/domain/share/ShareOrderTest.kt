/*
 * Runs ShareOrderInteractor.shareOrder on an order in the CAR_RIDE status with an AddressResolver
 * that logs each call. It then checks both the returned link and the single logged request. The
 * same MapController gives the default city to the interactor and to the AnalyticsTracker.
 */
package com.redmadrobot.domain.share

import android.app.Application
import com.facebook.FacebookSdk
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.geo.AddressResolver
import com.redmadrobot.domain.repository
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.taxi.location.Route
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Sharing a ride asks the back end for the ride's link in the current city's region and hands that link on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareOrderTest {

    @Test
    fun theRideIsSharedByTheLinkOfItsRegion() {
        val context = RuntimeEnvironment.getApplication()
        FacebookSdk.setApplicationId("test")
        // The Facebook SDK gets an app id and is initialized before the tracker below is built.
        FacebookSdk.sdkInitialize(context)
        val city = CityConfig.getDefault()
        val cityHolder = repository(MapController::class.java) { if (it == "getCurrentOrder") city else null }
        val asked = mutableListOf<String>()
        val links = object : AddressResolver {
            override fun resolveAddress(address: String, order: Order) =
                Single.just("http://share/${order.orderId}").also { asked += "$address ${order.orderId}" }
        }
        val order = Order(
            id = "1001", createdDate = null, doneDate = null, isPreOrder = false, preOrderDate = null,
            isHourlyOrder = false, isCanceled = false, status = OrderStatus.STATUS_CAR_RIDE, points = emptyList(),
            cost = "500", comment = null, coordinates = Route(null, null, null), carInfo = null, waitTime = 3,
            tariff = null, options = null, review = null, paymentByCorpCard = false, extraCharges = null,
            payments = null, fastenOptions = null
        )
        val tracker = AnalyticsTracker(context, BrazeAnalyticsSender(context), AnalyticsTags(emptyMap()), cityHolder)

        // blockingGet waits for the Single, so the result and the log are both complete before the
        // assertions run.
        val link = ShareOrderInteractor(cityHolder, links, tracker).shareOrder(order).blockingGet()

        assertEquals("http://share/1001", link)
        // A one-entry list means the resolver was asked once. It received the city's regionId as
        // the address and an order whose orderId came from the id "1001" set above.
        assertEquals(listOf("${city.regionId} 1001"), asked)
    }
}
