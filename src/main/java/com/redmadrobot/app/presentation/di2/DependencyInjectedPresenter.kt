/*
 * Declares no members of its own and gets its dependencies by injecting itself through the menu
 * subcomponent holder when it is constructed.
 */
package com.redmadrobot.app.presentation.di2

import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.presenter.BaseOrderPresenter
import com.redmadrobot.app.presentation.search2.StateAwareView

class DependencyInjectedPresenter : BaseOrderPresenter<StateAwareView>() {

    init {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.menuSubcomponentHolder.get().inject(this)
    }
}
