/*
 * Declares member injection for the help and support screens, with one inject overload per
 * fragment class. Overloads are resolved by the argument's static type, so each fragment calls the
 * overload for its own class. SettingsComponentProvider builds instances through the nested
 * Factory.
 */
package com.redmadrobot.app.internal.app.city.user.settings

import com.redmadrobot.app.presentation.help.HelpFragment
import com.redmadrobot.app.presentation.help.HelpHistoryFragment
import com.redmadrobot.app.presentation.help.HelpOrderProblemFragment
import com.redmadrobot.app.presentation.help.HelpResultFragment
import com.redmadrobot.app.presentation.help.SupportErrorFragment
import com.redmadrobot.app.presentation.help.SupportFormFragment
import com.redmadrobot.app.presentation.help.SupportListFragment
import com.redmadrobot.app.presentation.help.SupportOrdersFragment
import com.redmadrobot.app.presentation.help.view.HelpAppProblemFragment
import com.redmadrobot.app.presentation.help.view.SupportAboutFragment

interface SettingsInjector {
    fun inject(fragment: HelpFragment)

    fun inject(fragment: HelpHistoryFragment)

    fun inject(fragment: HelpOrderProblemFragment)

    fun inject(fragment: HelpResultFragment)

    fun inject(fragment: SupportErrorFragment)

    fun inject(fragment: SupportFormFragment)

    fun inject(fragment: SupportOrdersFragment)

    fun inject(fragment: SupportListFragment)

    fun inject(fragment: HelpAppProblemFragment)

    fun inject(fragment: SupportAboutFragment)

    /**
     * SettingsComponentProvider reaches this through the city component's
     * settingsInjectorFactory() and calls create() with no arguments.
     */
    interface Factory {
        fun create(): SettingsInjector
    }
}
