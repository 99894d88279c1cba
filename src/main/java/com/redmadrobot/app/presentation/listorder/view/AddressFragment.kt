/*
 * Screen fragment that reuses the add-bank-card base screen and serves as its own
 * OrderErrorScreenView. Dependencies come from the menu subcomponent in onCreate, which fills
 * presenterProvider. createPresenter then draws a presenter instance from that provider, and the
 * back handler calls into the presenter property.
 */
package com.redmadrobot.app.presentation.listorder.view

import android.os.Bundle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.addbankcard.view.BaseAddBankCardFragment
import com.redmadrobot.app.presentation.search2.OrderErrorScreenView
import com.redmadrobot.app.presentation.di2.RepeatOrderAddBankCardPresenter
import javax.inject.Inject
import javax.inject.Provider

class AddressFragment : BaseAddBankCardFragment<OrderErrorScreenView>(), OrderErrorScreenView {
    @field:Inject
    lateinit var presenterProvider: Provider<RepeatOrderAddBankCardPresenter>

    override lateinit var presenter: RepeatOrderAddBankCardPresenter

    fun createPresenter(): RepeatOrderAddBankCardPresenter {
        return presenterProvider.get()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is already set when the
        // base class's creation code runs.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.menuSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.getCompositeDisposable()
        return true
    }

    companion object {
        fun newInstance(): AddressFragment {
            val fragment = AddressFragment()

            fragment.arguments = Bundle()
            return fragment
        }
    }
}
