/*
 * Builds the side-menu presenter over an inline interactor and a navigator that collects screen
 * class names. It then checks the header, two navigation entries, the token-refresh message and
 * the two-step sign-out. View calls go into calls, opened screens into opened, and logouts into
 * the loggedOut counter, so each assertion reads one of these. The map controller is a proxy that
 * answers every call with null.
 */
package com.redmadrobot.app.presentation.navdrawer

import com.redmadrobot.app.flow.BlockingRedirect
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.presentation.navdrawer.presenter.MainPresenter
import com.redmadrobot.app.presentation.navdrawer.view.MainView
import com.redmadrobot.app.presentation.recordingView
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.orderstatus.OrderStatusInteractor
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.b.e.order.Order
import f.a.a.b.c_2
import f.a.a.d_2
import f.a.a.f_2
import f.a.a.g_2
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.terrakok.cicerone.Cicerone

/** Side menu: the header shows the user, the entries open their screens, sign-out asks and then signs out. */
@RunWith(RobolectricTestRunner::class)
class SideMenuTest {

    @Test
    fun theHeaderShowsTheUserTheEntriesOpenTheirScreensAndSignOutAsksFirst() {
        val calls = mutableListOf<String>()
        val opened = mutableListOf<String>()
        var loggedOut = 0
        val router = NavigationRouter()
        // Commands that cast to f.a.a.b.d_2 add the simple class name of what their a() returns,
        // and all other commands are ignored.
        Cicerone.create(router).navigatorHolder.setNavigator(object : d_2 {
            override fun a(commands: Array<c_2>) {
                commands.forEach { (it as? f.a.a.b.d_2)?.a()?.let { screen: g_2 -> opened += screen.javaClass.simpleName } }
            }
        })
        val interactor = object : OrderStatusInteractor {
            override fun logout() { loggedOut++ }
            // This string is what refreshToken is expected to show as a message.
            override fun getCityName(city: Boolean): String? = "+70000000000"
            override fun loadOrderStatuses(): Single<List<Order>> = Single.just(emptyList())
            override fun trackScreenShown() {}
            override fun trackOrderTapped() {}
            override fun trackOrderCancelled() {}
            // This value is expected in the header as showUserName[9991234567] right after
            // attachView.
            override fun getUserName() = "9991234567"
            override fun getCity(): CityConfig? = null
        }
        val map = java.lang.reflect.Proxy.newProxyInstance(javaClass.classLoader, arrayOf(MapController::class.java)) { _, _, _ -> null } as MapController
        val presenter = MainPresenter(interactor, ConfigurationType("sampletaxi"), router, BlockingRedirect(map, f_2()), RuntimeEnvironment.getApplication())
        presenter.attachView(recordingView(MainView::class.java, calls))
        assertTrue(calls.contains("showUserName[9991234567]"))

        // opened follows call order, so openMainScreen must give ProfileScreen and
        // openRegistration must give CityAwareScreen.
        presenter.openMainScreen()
        presenter.openRegistration()
        assertEquals(listOf("ProfileScreen", "CityAwareScreen"), opened)

        presenter.refreshToken()
        assertTrue(calls.contains("showMessage[+70000000000]"))

        // disposeAll is expected to end with showMenu without logging out. Only onNoticeDismissed
        // raises loggedOut from 0 to 1.
        presenter.disposeAll()
        assertEquals("showMenu[]", calls.last())
        assertEquals(0, loggedOut)
        presenter.onNoticeDismissed()
        assertEquals(1, loggedOut)
    }
}
