/*
 * Plugs an AddBankCardPresenter into the generic BaseAddBankCardFragment through Moxy. onCreate
 * first injects the fragment from the city-level history component. Moxy then calls
 * onConfirmGeoposition, which takes the presenter from the injected Provider. Back presses go to
 * that presenter.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.addbankcard.view.BaseAddBankCardFragment
import com.redmadrobot.app.presentation.create_order.factory.AddBankCardPresenter
import com.redmadrobot.app.presentation.create_order.view2.OrderFormView
import javax.inject.Inject
import javax.inject.Provider

class OrderFragment : BaseAddBankCardFragment<OrderFormView>(),
    OrderFormView {

    /**
     * Filled by the inject call in onCreate and read only when Moxy asks for the presenter.
     */
    @Inject
    lateinit var presenterProvider: Provider<AddBankCardPresenter>

    /**
     * Moxy calls this instead of a no-argument constructor, so the stored presenter gets its
     * dependencies from the graph.
     */
    @ProvidePresenter
    fun onConfirmGeoposition(): AddBankCardPresenter {
        return presenterProvider.get()
    }

    @InjectPresenter
    override lateinit var presenter: AddBankCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, where Moxy can create presenters; reading
        // presenterProvider before injection would throw UninitializedPropertyAccessException.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Returns true whatever the presenter call does.
     */
    override fun onBackPressedInternal(): Boolean {
        presenter.getCompositeDisposable()
        return true
    }

    companion object {

        fun newInstance(): OrderFragment {
            // An empty Bundle keeps arguments non-null even though this screen takes no
            // parameters.
            val args = Bundle()
            val fragment = OrderFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
