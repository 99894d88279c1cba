/*
 * Shows an error screen after a bank card could not be added, with a message passed in as a string
 * resource id through newInstance and read back from the fragment arguments in onViewCreated.
 * Dependencies come from the city-scoped order component before the base onCreate runs, and the
 * presenter comes from the injected provider. Back presses and the bind-card button both call the
 * presenter's getCompositeDisposable, and back presses return true.
 */
package com.redmadrobot.app.presentation.bankcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.bankcard.dialog.BankCardDialogView
import com.redmadrobot.app.presentation.bankcard.presenter.BankCardListPresenter
import com.redmadrobot.app.util.setupBackButtonToolbar
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.resources.ResourceIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class ErrorAddBankCardFragment : BaseFragment(), BankCardDialogView {

    companion object {
        private const val KEY_CODE = "message_code"

        /**
         * messageCode must be a string resource id, because setupDescription passes it straight to
         * getString.
         */
        fun newInstance(messageCode: Int): ErrorAddBankCardFragment {
            val fragment = ErrorAddBankCardFragment()
            val arguments = Bundle()
            arguments.putInt(KEY_CODE, messageCode)
            fragment.arguments = arguments
            return fragment
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<BankCardListPresenter>

    @InjectPresenter
    lateinit var presenter: BankCardListPresenter

    @ProvidePresenter
    fun providePresenter(): BankCardListPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that presenterProvider is already set if the
        // presenter is created, through providePresenter, during the base onCreate.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.createOrderComponentProvider.get().inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_error_add_bank_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated, so requireView returns the layout inflated in
        // onCreateView.
        setupBackButtonToolbar(requireView().findViewById<Toolbar>(ResourceIds.ViewIds.toolbar), R.string.bind_card_new_card)
        setupDescription()
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.getCompositeDisposable()
        return true
    }


    private fun setupDescription() {
        // With no arguments bundle the description falls back to an empty string.
        val message = arguments?.let {
            getString(it.getInt(KEY_CODE))
        } ?: ""

        requireView().findViewById<AppCompatTextView>(ResourceIds.ViewIds.description).text = message
        requireView().findViewById<AppCompatButton>(ResourceIds.ViewIds.bindCard).setOnClickListener {
            presenter.getCompositeDisposable()
        }
    }
}
