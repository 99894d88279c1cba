/*
 * Runs the promo presenter over a fake source whose answer can be swapped, and a router subclass
 * that records every screen passed to e. Attaching the recording view starts the first load. The
 * test then checks a code click, a details click that opens one promo screen, and a reload whose
 * empty answer shows the stub. Promos are recorded by their code, and lists of promos by their
 * codes.
 */
package com.redmadrobot.app.presentation.externalpromo

import android.view.View
import com.redmadrobot.app.presentation.RxTrampoline
import com.redmadrobot.app.presentation.externalpromo.presenter.ExternalPromoPresenter
import com.redmadrobot.app.presentation.favorites.list.FavoriteListView
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.home.ActiveOrdersSource
import com.redmadrobot.taxi.feedback.ProblemDetails
import f.a.a.f_2
import f.a.a.g_2
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Promo codes: the list loads on first show, an empty answer shows the stub, a code is copied and details open. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PromoCodesTest {

    @get:Rule
    val rx = RxTrampoline()

    @Test
    fun theListShowsThePromosOrTheStubACodeIsCopiedAndItsDetailsOpen() {
        val calls = mutableListOf<String>()
        val opened = mutableListOf<g_2>()
        val promo = ProblemDetails("TAXI10", "Ten off", "Ten percent off the next ride")
        // A var, because getPromos reads it on every call; setting it to an empty list later
        // changes only the next load.
        var promos = listOf(promo)
        val presenter = ExternalPromoPresenter(object : ActiveOrdersSource {
            override fun getPromos(): Single<List<ProblemDetails>> = Single.just(promos)
            override fun getActiveOrders(): Single<List<Order>> = Single.just(emptyList())
        }, object : f_2() {
            override fun e(screen: g_2) { opened += screen }
        })
        // Attaching alone must load the list: loading is shown, then hidden, then the one code is
        // listed.
        presenter.attachView(recordingView(FavoriteListView::class.java, calls) { (it as? ProblemDetails)?.code ?: (it as? List<*>)?.map { p -> (p as ProblemDetails).code } ?: it })
        assertEquals(listOf("showLoading[]", "hideLoading[]", "showFavorites[[TAXI10]]"), calls)

        // A code click hands the same promo to showFavorite, which is recorded as its code.
        presenter.onCodeClick(promo)
        assertEquals("showFavorite[TAXI10]", calls.last())
        // A details click must record a setFooterView call and open exactly one screen, an
        // ExternalPromoScreen.
        presenter.onDetailsClick(View(RuntimeEnvironment.getApplication()), promo)
        assertTrue(calls.last().startsWith("setFooterView"))
        assertTrue(opened.single() is Screens.PromoScreens.ExternalPromoScreen)

        promos = emptyList()
        // With the source now empty, the reload must end with showEmpty, not showFavorites.
        presenter.loadPromoList()
        assertEquals(listOf("showLoading[]", "hideLoading[]", "showEmpty[]"), calls.takeLast(3))
    }
}
