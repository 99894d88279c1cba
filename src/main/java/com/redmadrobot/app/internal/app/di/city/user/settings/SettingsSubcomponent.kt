/*
 * Declares the navigation drawer as this subcomponent's only injection target, with a no-argument
 * factory.
 */
package com.redmadrobot.app.internal.app.di.city.user.settings

import com.redmadrobot.app.presentation.navdrawer.NavigationDrawerFragment

interface SettingsSubcomponent {

    fun inject(fragment: NavigationDrawerFragment)

    interface Factory {
        fun build(): SettingsSubcomponent
    }
}
