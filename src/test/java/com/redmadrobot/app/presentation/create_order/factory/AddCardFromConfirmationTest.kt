/*
 * Drives the order flow presenter from the confirmation step into the card page, then builds the
 * add-card presenter over the card progress source and the flow. The router subclass records every
 * screen passed to e and counts calls to c. After that, the card source must have emitted exactly
 * one change, the router must have exited once, and the flow must still be on CONFIRM.
 */
package com.redmadrobot.app.presentation.create_order.factory

import androidx.test.core.app.ApplicationProvider
import com.redmadrobot.app.order.flow.RoutePresenter
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.create_order.bind_card.OrderFragment
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen
import com.redmadrobot.domain.createorder.addresssearch.step.StepStart
import com.redmadrobot.domain.createorder.progress.impl.ProgressSourceImpl
import com.redmadrobot.domain.di.AnalyticsTags
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.order.deeplink.RouterOnlyInteractor
import com.redmadrobot.domain.presentation.callback.Action2
import com.redmadrobot.domain.repository
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.settings.SettingsStore
import f.a.a.Router
import f.a.a.g_2
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A card added from the confirmation: back from the card page reloads the cards and returns to the confirmation. */
@RunWith(RobolectricTestRunner::class)
class AddCardFromConfirmationTest {

    @get:Rule
    val rx = RxTrampoline()

    @Test
    fun backFromTheCardPageTellsTheCardsChangedAndReturnsToTheConfirmation() {
        val opened = mutableListOf<g_2>()
        var exits = 0
        // Only e and c are overridden; their records feed the single-screen and exit-count checks
        // below.
        val router = object : Router() {
            override fun e(screen: g_2) { opened += screen }
            override fun c() { exits++ }
        }
        val map = repository(MapController::class.java)
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The same map controller fake goes both to the flow and to the analytics tracker; the
        // no-op Action2 keeps that callback out of the checks.
        val flow = RoutePresenter(router, object : Action2 { override fun execute() {} }, map,
            AnalyticsTracker(context, BrazeAnalyticsSender(context), AnalyticsTags(emptyMap()), map), repository(SettingsStore::class.java))
        // The state is set before StepStart, so the step is handled as starting from the
        // confirmation.
        flow.state = FlowScreen.CONFIRM
        flow.handleStep(StepStart)
        // single() fails if no screen or more than one screen was opened; the screen inside must
        // be built on OrderFragment.
        assertEquals(OrderFragment::class, (opened.single() as f.a.a.a.a.b_2).b()::class)

        // The record repository answers only "fetchRecordId", with a URL; every other call gets
        // null.
        val cards = ProgressSourceImpl(repository(RecordRepository::class.java) { if (it == "fetchRecordId") Single.just("http://pay/bind") else null })
        // Subscribing before the presenter exists catches a change emitted while it is being
        // created.
        val changes = cards.observeChanges().test()
        // The presenter gets the card source and the flow wrapped in a router-only interactor; the
        // three checks below run straight after this line.
        AddBankCardPresenter(cards, RouterOnlyInteractor(flow)).getCompositeDisposable()

        changes.assertValueCount(1)
        assertEquals(1, exits)
        assertEquals(FlowScreen.CONFIRM, flow.state)
    }
}
