/*
 * Edit-to-points screen that plugs EditToPointsPresenter into BaseEditToPointsFragment and serves
 * as its own ErrorPanelView. onCreate injects presenterProvider before the base class's creation
 * runs, and createPresenter draws a presenter from it. The presenter property overrides the base
 * class's, so the base code works with this presenter type.
 */
package com.redmadrobot.app.presentation.listorder.view

import android.os.Bundle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseEditToPointsFragment
import com.redmadrobot.app.presentation.search2.ErrorPanelView
import com.redmadrobot.app.presentation.di2.EditToPointsPresenter
import javax.inject.Inject
import javax.inject.Provider

class StopFragment : BaseEditToPointsFragment<ErrorPanelView>(), ErrorPanelView {
    @field:Inject
    lateinit var presenterProvider: Provider<EditToPointsPresenter>

    override lateinit var presenter: EditToPointsPresenter

    fun createPresenter(): EditToPointsPresenter {
        return presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.menuSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    companion object
}
