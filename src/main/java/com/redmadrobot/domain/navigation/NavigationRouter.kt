package com.redmadrobot.domain.navigation

import f.a.a.b.a_2
import f.a.a.f_2
import f.a.a.g_2

/**
 * Router that emits [ForwardScreenCommand], [ReplaceScreenCommand], [ShowScreenCommand]
 * and [BackToScreenCommand] for the given screens.
 */
class NavigationRouter : f_2() {

    /**
     * Overriding a(screen) makes every such call go through ForwardScreenCommand.
     */
    override fun a(screen: g_2) {
        a(ForwardScreenCommand(screen))
    }

    fun replaceWith(screen: g_2) = a(ReplaceScreenCommand(screen))

    fun showScreen(screen: g_2) = a(ShowScreenCommand(screen))

    fun backTo(screen: g_2) = a(BackToScreenCommand(screen))

    /**
     * Passes a_2 rather than one of this package's commands.
     */
    fun finishFlow() = a(a_2())
}
