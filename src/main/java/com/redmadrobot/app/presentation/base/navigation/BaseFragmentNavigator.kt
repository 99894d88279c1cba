/*
 * Turns domain navigation commands into fragment back-stack changes on the activity's
 * supportFragmentManager. The overridden a sends each recognised command type to a private helper
 * and passes anything else to the superclass. Most helpers feed further commands back through a
 * and then call executePendingTransactions, so the back stack is settled when they return.
 */
package com.redmadrobot.app.presentation.base.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE
import com.redmadrobot.domain.navigation.BackToScreenCommand
import com.redmadrobot.domain.navigation.ForwardScreenCommand
import com.redmadrobot.domain.navigation.NoopCommand
import com.redmadrobot.domain.navigation.ReplaceScreenCommand
import com.redmadrobot.domain.navigation.ScreenHolderCommand
import com.redmadrobot.domain.navigation.ShowScreenCommand
import f.a.a.b.a_2
import f.a.a.b.b_2
import f.a.a.b.c_2
import f.a.a.b.d_2
import f.a.a.b.e_2
import f.a.a.g_2

abstract class BaseFragmentNavigator(
    private val fragmentActivity: FragmentActivity,
    containerId: Int
) : f.a.a.a.a.a_2(fragmentActivity, containerId) {

    override fun a(command: c_2) {
        when (command) {
            is ForwardScreenCommand -> navigateForward(command)
            is ShowScreenCommand -> popToOrAdd(command)
            is ReplaceScreenCommand -> navigateBack(command)
            is ScreenHolderCommand -> navigateReplace(command)
            is BackToScreenCommand -> navigateReset(command)
            is NoopCommand -> goBack()
            else -> super.a(command)
        }
    }

    /**
     * Entries are checked from index 0, the bottom of the stack. popBackStack with flags 0 keeps
     * the named entry and drops the entries above it: with [A, B, C] and key B, [A, B] remains.
     */
    private fun popToOrAdd(command: ShowScreenCommand) {
        val screenKey = command.screen.c()
        val fragmentManager = fragmentActivity.supportFragmentManager

        // Stays true unless an entry's name equals the screen key. The loop stops at the first
        // match, and a new screen is added only when nothing matched.
        var recreate = true
        for (i in 0 until fragmentManager.backStackEntryCount) {
            val entry = fragmentManager.getBackStackEntryAt(i)
            if (screenKey == entry.name) {
                fragmentManager.popBackStack(screenKey, 0)
                recreate = false
                break
            }
        }
        if (recreate) {
            navigateForward(ForwardScreenCommand(command.screen))
        }
    }

    /**
     * The two commands run in this order. Executing pending transactions afterwards puts the new
     * entry on the back stack before a later command, such as popToOrAdd's scan, reads it.
     */
    private fun navigateForward(command: ForwardScreenCommand) {
        a(b_2(null))
        a(e_2(command.screen))
        fragmentActivity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * The inclusive flag drops the named entry as well: [A, B, C] with key B leaves [A].
     */
    private fun navigateBack(command: ReplaceScreenCommand) {
        with(fragmentActivity.supportFragmentManager) {
            popBackStack(command.screen.c(), POP_BACK_STACK_INCLUSIVE)
            executePendingTransactions()
        }
    }

    private fun navigateReset(command: BackToScreenCommand) {
        a(a_2())
        a(d_2(command.screen))
        fragmentActivity.supportFragmentManager.executePendingTransactions()
    }

    private fun navigateReplace(command: ScreenHolderCommand) {
        a(b_2(null))
        a(d_2(command.screen))
        fragmentActivity.supportFragmentManager.executePendingTransactions()
    }

    /**
     * Unlike the other helpers, this one does not call executePendingTransactions.
     */
    private fun goBack() {
        a(a_2())
    }

    /**
     * A null screen is ignored; a non-null one must be a g_2, or the cast throws
     * ClassCastException.
     */
    override fun a(screen: f.a.a.a.a.b_2?) {
        screen?.let {
            navigateForward(ForwardScreenCommand(it as g_2))
        }
    }
}
