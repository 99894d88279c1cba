/*
 * Hosts the add-card screen on top of BaseAddBankCardFragment, giving it an AddBankCardPresenter
 * that Moxy creates from an injected Provider and that overrides the base class's presenter
 * property. onCreate injects dependencies before super.onCreate, so the provider is set when Moxy
 * asks for the presenter. newInstance builds the fragment with an empty arguments Bundle.
 */
package com.redmadrobot.app.presentation.bankcard

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.addbankcard.view.BaseAddBankCardFragment
import com.redmadrobot.app.presentation.bankcard.dialog.BankCardSelectionView
import com.redmadrobot.app.presentation.bankcard.presenter.AddBankCardPresenter
import javax.inject.Inject
import javax.inject.Provider

class BindCardFragment2 : BaseAddBankCardFragment<BankCardSelectionView>(), BankCardSelectionView {
    @Inject
    lateinit var presenterProvider: Provider<AddBankCardPresenter>
    @InjectPresenter
    override lateinit var presenter: AddBankCardPresenter

    @ProvidePresenter
    fun getPresenterFromProvider(): AddBankCardPresenter {
        return presenterProvider.get()
    }

    companion object {

        fun newInstance(): BindCardFragment2 {
            val args = Bundle()
            val fragment = BindCardFragment2()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.createOrderComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * Returning true consumes the back press, so it never reaches the default back handling.
     */
    override fun onBackPressedInternal(): Boolean {
        presenter.getCompositeDisposable()
        return true
    }
}
