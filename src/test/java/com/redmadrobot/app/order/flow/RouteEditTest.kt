/*
 * Drives RoutePresenter from the confirmation screen through six steps and records every screen
 * handed to the router. The test checks both the resulting state and the sequence of screens.
 * Collaborators the flow does not need here are dynamic proxies that answer every call with null.
 */
package com.redmadrobot.app.order.flow

import androidx.test.core.app.ApplicationProvider
import com.redmadrobot.app.presentation.create_order.bind_card.AddToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.EditFromListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.EditToListFragment
import com.redmadrobot.app.presentation.create_order.bind_card.RouteToListFragment
import com.redmadrobot.app.screens.Screens.OrderScreens.OrderRouteScreen
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.createorder.addresssearch.step.StepIndexed
import com.redmadrobot.domain.createorder.addresssearch.step.StepNumbered
import com.redmadrobot.domain.createorder.addresssearch.step.StepOrdered
import com.redmadrobot.domain.createorder.addresssearch.step.StepReset
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.presentation.callback.Action2
import com.redmadrobot.domain.repository.settings.SettingsStore
import f.a.a.Router
import f.a.a.g_2
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Editing the route from the confirmation: each edit screen opens the order flow's own copy, and a point chosen there returns to the confirmation. */
@RunWith(RobolectricTestRunner::class)
class RouteEditTest {

    @Test
    fun aStopAddedFromTheListOrADestinationChangedOnTheMapReturnsToTheConfirmation() {
        val opened = mutableListOf<g_2>()
        // Both router methods append to the same list, so the recorded sequence does not depend on
        // which one the flow calls.
        val router = object : Router() {
            override fun e(screen: g_2) { opened += screen }
            override fun f(screen: g_2) { opened += screen }
        }
        // One null-returning MapController proxy, shared by the flow and the analytics tracker.
        val map = none(MapController::class.java)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // This Action2 does nothing when executed.
        val flow = RoutePresenter(router, object : Action2 { override fun execute() {} }, map,
            AnalyticsTracker(context, BrazeAnalyticsSender(context), AnalyticsTags(emptyMap()), map), none(SettingsStore::class.java))
        // The starting state is set directly, skipping the steps that would lead to confirmation.
        flow.state = FlowScreen.CONFIRM

        // StepIndexed(1) opens AddToListFragment for position 1. The StepError after it opens
        // OrderRouteScreen and keeps the state at CONFIRM.
        flow.handleStep(StepIndexed(1))
        flow.handleStep(StepError)
        assertEquals(FlowScreen.CONFIRM, flow.state)
        // StepOrdered(0) opens EditToListFragment and StepNumbered(0) opens RouteToListFragment.
        // The following StepError opens OrderRouteScreen again.
        flow.handleStep(StepOrdered(0))
        flow.handleStep(StepNumbered(0))
        flow.handleStep(StepError)
        assertEquals(FlowScreen.CONFIRM, flow.state)
        // Reset from confirmation opens EditFromListFragment, the sixth and last screen recorded.
        flow.handleStep(StepReset)

        // OrderRouteScreen is kept as it is. Every other screen is cast to b_2 and unwrapped with
        // b(), so any other screen type makes the cast fail the test.
        val pages = opened.map { if (it is OrderRouteScreen) it else (it as f.a.a.a.a.b_2).b() }
        assertEquals(listOf(AddToListFragment::class, OrderRouteScreen::class, EditToListFragment::class, RouteToListFragment::class,
            OrderRouteScreen::class, EditFromListFragment::class), pages.map { it::class })
        // Position 1 from StepIndexed reaches the add-stop fragment's arguments.
        assertTrue(pages.filterIsInstance<AddToListFragment>().single().requireArguments().getInt("position") == 1)
    }

    /**
     * The proxy implements only the given interface and returns null from every method, so it
     * suits only calls whose results are unused or nullable.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> none(type: Class<T>): T = Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
}
