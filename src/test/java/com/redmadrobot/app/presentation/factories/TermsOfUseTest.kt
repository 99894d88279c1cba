/*
 * Checks where the terms pages lead by recording screens instead of showing them. The router gets
 * a holder object that keeps the screen of each ShowScreenCommand in shown. In the second test an
 * overridden e also feeds shown, so FlowPresenter's about click and NavigationPresenter's button
 * land in one list in call order.
 */
package com.redmadrobot.app.presentation.factories

import com.redmadrobot.app.presentation.flow.FlowPresenter
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.navigation.ShowScreenCommand
import f.a.a.b.c_2
import f.a.a.d_2
import f.a.a.f_2
import f.a.a.g_2
import f.a.a.a.a.b_2
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.terrakok.cicerone.Cicerone

/** Terms of use: leaving the page goes back to phone sign-in; the offer opens from about and goes back to it. */
@RunWith(RobolectricTestRunner::class)
class TermsOfUseTest {

    /**
     * JUnit builds a new instance for each test, so shown starts empty every time.
     */
    private val shown = mutableListOf<g_2>()
    private val router = NavigationRouter().also {
        Cicerone.create(it).navigatorHolder.setNavigator(object : d_2 {
            override fun a(commands: Array<c_2>) {
                commands.filterIsInstance<ShowScreenCommand>().forEach { shown += it.screen }
            }
        })
    }

    @Test
    fun leavingTheTermsReturnsToPhoneSignIn() {
        ExitPresenter(router).onFactoryButtonClick()

        assertEquals(listOf("LoginScreen"), shown.map { it.javaClass.simpleName })
    }

    @Test
    fun theAboutTermsRowOpensTheOfferAndLeavingTheOfferReturnsToAbout() {
        FlowPresenter(object : f_2() {
            override fun e(screen: g_2) { shown += screen }
        }).onAboutClicked()
        NavigationPresenter(router).onFactoryButtonClick()

        // A recorded screen that is not a b_2 fails here with a ClassCastException rather than an
        // assertion error.
        assertEquals(listOf("OfferFragment", "AboutFragment"), shown.map { (it as b_2).b().javaClass.simpleName })
    }
}
