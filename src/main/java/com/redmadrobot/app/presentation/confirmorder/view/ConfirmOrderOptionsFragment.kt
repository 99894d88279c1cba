/*
 * Shows the options step of order confirmation for an order passed in through the fragment
 * arguments. newInstance stores the order as a Serializable. providePresenter reads it back and
 * hands it to repeatOrder on the freshly built presenter. Dagger injection has to finish in
 * onCreate before super.onCreate, because the presenter provider must be set before Moxy asks for
 * the presenter. The tariff and options rows forward clicks to the presenter, and the presenter
 * pushes back the tariff text and the options indicator state.
 */
package com.redmadrobot.app.presentation.confirmorder.view

import android.os.Bundle
import com.redmadrobot.app.extensions.getOptionsCount
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.ConfirmOrderBaseFragment
import com.redmadrobot.app.presentation.confirmorder.contract.ConfirmOrderView
import com.redmadrobot.app.presentation.confirmorder.presenter.ConfirmOrderPresenter
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.domain.order.model.CreateOrderState
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.layout_confirm_order_options.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class ConfirmOrderOptionsFragment : ConfirmOrderBaseFragment<ConfirmOrderView>(),
    ConfirmOrderView {

    @Inject
    lateinit var presenterProvider: Provider<ConfirmOrderPresenter>

    companion object Factory {

        // Argument key that newInstance writes and providePresenter reads; both must use the same
        // key.
        private const val KEY_ORDER = "order"

        fun newInstance(order: Order): ConfirmOrderOptionsFragment {
            val fragment = ConfirmOrderOptionsFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_ORDER, order)
            }
            return fragment
        }
    }

    // region BaseOrderFragment
    // -----------------------------------------------------------------------------------------------------------------
    @InjectPresenter
    override lateinit var presenter: ConfirmOrderPresenter

    /**
     * The base fragment receives this fragment as its order view.
     */
    override val orderView: ConfirmOrderOptionsFragment
        get() = this

    /**
     * Moxy calls this when it creates the presenter. The cast is to a non-null Order, so missing
     * arguments or a missing order entry throw instead of passing null on.
     */
    @ProvidePresenter
    fun providePresenter(): ConfirmOrderPresenter = presenterProvider.get().apply {
        repeatOrder(arguments?.getSerializable(KEY_ORDER) as Order)
    }
    // -----------------------------------------------------------------------------------------------------------------
    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is set when the Moxy
        // delegate builds the presenter.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.menuSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Back press closes the order through the presenter and returns true, so no further back
     * handling runs.
     */
    override fun onBackPressedInternal(): Boolean {
        presenter.resetRouteOptimization()
        return true
    }

    override fun setupViews() {
        super.setupViews()

        // Clicking the tariff row calls hideProgress on the presenter.
        layout_confirm_order_options_tariff.setOnClickListener {
            presenter.hideProgress()
        }

        // Clicking the options row refreshes the total first, then dismisses the options coach.
        layout_confirm_order_options_options.setOnClickListener {
            presenter.refreshTotal()
            presenter.dismissOptionsCoach()
        }
    }

    override fun showTariffDescription(text: String?) {
        layout_confirm_order_options_tariff_text.text = text
    }

    /**
     * The indicator shows only when at least one option is selected: a count of 0 hides it, and a
     * count of 2 shows it.
     */
    override fun showOptionsDescription(data: CreateOrderState) {
        val count = data.getOptionsCount()
        layout_confirm_order_options_options_indicator.setVisible(count > 0)
    }
}
