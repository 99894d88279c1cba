/*
 * Plugs into the navigation holder a navigator that turns each command into a label, builds the
 * session router with an Action2 that counts its runs, and drives the favourites address
 * presenter. Showing a point, dismissing, showing it again and going to the favourites must yield
 * forward, back, forward and a replace to the main confirm screen, in that order, with the action
 * run once.
 */
package com.redmadrobot.app.presentation.createfavourite

import com.redmadrobot.app.internal.app.NavigationHolder
import com.redmadrobot.app.internal.app.city.user.session.SessionModule
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.domain.favorites.impl.AddressPresenterImpl
import com.redmadrobot.domain.favorites.routing.Dismiss
import com.redmadrobot.domain.favorites.routing.ShowFavorites
import com.redmadrobot.domain.navigation.ReplaceScreenCommand
import com.redmadrobot.domain.presentation.callback.Action2
import com.redmadrobot.model.point.FullInfoPoint
import f.a.a.b.a_2
import f.a.a.b.c_2
import f.a.a.b.d_2
import org.junit.Assert.assertEquals
import org.junit.Test

/** Creating a favourite: the chosen point's screen opens over the search list, back returns to it, saving goes back to the favourites. */
class CreateFavouriteFlowTest {

    @Test
    fun theConfirmScreenOpensOverTheListAndSavingReturnsToTheFavourites() {
        val shown = mutableListOf<String>()
        val holder = NavigationHolder()
        // The navigator records every command in arrival order: d_2 becomes "forward" plus its
        // screen class, a_2 becomes "back", ReplaceScreenCommand becomes "pop" plus its screen
        // class, and anything else becomes its class name.
        holder.navigatorHolder.a(object : f.a.a.d_2 {
            override fun a(commands: Array<c_2>) {
                commands.mapTo(shown) {
                    when (it) {
                        is d_2 -> "forward " + it.a().javaClass.simpleName
                        is a_2 -> "back"
                        is ReplaceScreenCommand -> "pop " + it.screen.javaClass.simpleName
                        else -> it.javaClass.simpleName
                    }
                }
            }
        })
        var released = 0
        // The Action2 only counts how often it runs; the last check needs exactly one run.
        val flow = SessionModule().provideRouter(holder.customRouter, object : Action2 {
            override fun execute() { released++ }
        })
        val list = AddressPresenterImpl(flow)
        val point = FullInfoPoint(null, NavPoint(1, "Kievsky railway station", "1", subType = PlaceKind.OBJECT, addressType = AddressType.STREET), false)

        // The same point is shown twice, with the dismiss in between, so the confirm screen is
        // opened twice.
        list.showAddress(point)
        flow.navigate(Dismiss)
        list.showAddress(point)
        flow.navigate(ShowFavorites)

        // Four labels means each step sends exactly one command; the final step is a replace to
        // ConfirmMainScreen, not a back.
        assertEquals(listOf("forward ConfirmDataScreen", "back", "forward ConfirmDataScreen", "pop ConfirmMainScreen"), shown)
        assertEquals(1, released)
    }
}
