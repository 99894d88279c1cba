/*
 * Binds BaseEditToPointsFragment to an EditToPointsPresenter taken from the dependency graph.
 * onCreate injects presenterProvider from the history component before calling super. When Moxy
 * then invokes collectPoints to create the presenter, the provider is already set, and the result
 * lands in the presenter field.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseEditToPointsFragment
import com.redmadrobot.app.presentation.create_order.factory.EditToPointsPresenter
import com.redmadrobot.app.presentation.create_order.view2.PickupListView
import javax.inject.Inject
import javax.inject.Provider

class OrderStepFragment : BaseEditToPointsFragment<PickupListView>(),
    PickupListView {
    @Inject
    lateinit var presenterProvider: Provider<EditToPointsPresenter>

    @ProvidePresenter
    fun collectPoints(): EditToPointsPresenter {
        return presenterProvider.get()
    }

    @InjectPresenter
    override lateinit var presenter: EditToPointsPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Order matters here: injection comes first, then super.onCreate.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

}
