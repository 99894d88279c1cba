/*
 * Declares the order-list and confirm-order fragments that the menu subcomponent injects, plus one
 * presenter type. It also declares a no-argument factory, which the city component exposes. The
 * holder builds this graph and MenuDestroyer releases it, so these screens share one instance
 * between those two points.
 */
package com.redmadrobot.app.internal.app.di.providers

import com.redmadrobot.app.presentation.confirmorder.view.ConfirmOrderOptionsFragment
import com.redmadrobot.app.presentation.di2.DependencyInjectedPresenter
import com.redmadrobot.app.presentation.listorder.view.AddToListFragment
import com.redmadrobot.app.presentation.listorder.view.AddressFragment
import com.redmadrobot.app.presentation.listorder.view.EditFromListFragment
import com.redmadrobot.app.presentation.listorder.view.EditToListFragment
import com.redmadrobot.app.presentation.listorder.view.FromListFragment
import com.redmadrobot.app.presentation.listorder.view.StopFragment
import com.redmadrobot.app.presentation.listorder.view.ToListFragment
import com.redmadrobot.app.presentation.listorder.view.ToListFragment2

interface MenuSubcomponent {
    fun inject(fragment: StopFragment)

    fun inject(fragment: ToListFragment)
    fun inject(fragment: ToListFragment2)
    fun inject(fragment: EditToListFragment)

    fun inject(fragment: FromListFragment)
    fun inject(fragment: EditFromListFragment)
    /**
     * A presenter is injected too, so DependencyInjectedPresenter instances receive their fields
     * from this same graph as the fragments.
     */
    fun inject(presenter: DependencyInjectedPresenter)

    fun inject(fragment: AddressFragment)
    fun inject(fragment: AddToListFragment)
    fun inject(fragment: ConfirmOrderOptionsFragment)

    interface Factory {
        fun build(): MenuSubcomponent
    }
}
