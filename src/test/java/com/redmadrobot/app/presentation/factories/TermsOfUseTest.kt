package com.redmadrobot.app.presentation.factories

import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.navigation.ShowScreenCommand
import f.a.a.b.c_2
import f.a.a.d_2
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.terrakok.cicerone.Cicerone

/** Terms of use: leaving the page goes back to phone sign-in. */
class TermsOfUseTest {

    @Test
    fun leavingTheTermsReturnsToPhoneSignIn() {
        val shown = mutableListOf<String>()
        val router = NavigationRouter()
        Cicerone.create(router).navigatorHolder.setNavigator(object : d_2 {
            override fun a(commands: Array<c_2>) {
                commands.filterIsInstance<ShowScreenCommand>().forEach { shown += it.screen.javaClass.simpleName }
            }
        })

        ExitPresenter(router).onFactoryButtonClick()

        assertEquals(listOf("LoginScreen"), shown)
    }
}
