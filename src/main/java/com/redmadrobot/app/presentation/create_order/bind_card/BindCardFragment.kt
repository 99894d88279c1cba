/*
 * Runs the bank-card binding screen as a Moxy MVP view: the fragment forwards user input to
 * FastenBankCardPresenter and carries out the presenter's commands on the widgets. onCreate
 * injects the presenter provider before the base class is created, and Moxy then obtains the
 * presenter through providePresenter. onViewCreated hands the three card fields to the presenter's
 * watchers and focus handler. The remaining methods implement BindCardView by toggling errors,
 * hints, descriptions, the bind button and focus on the synthetic layout views.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.bankcard.dialog.BindCardView
import com.redmadrobot.app.presentation.create_order.factory.FastenBankCardPresenter
import com.redmadrobot.app.util.convertToEditable
import com.redmadrobot.app.util.simulateTap
import com.redmadrobot.app.util.setVisible
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_fasten_add_bank_card.*
import ru.rutaxi.vezet.R

class BindCardFragment : BaseFragment(), BindCardView {

    companion object {
        /**
         * An empty Bundle is attached so that arguments is never null.
         */
        fun newInstance(): BindCardFragment = BindCardFragment().apply { arguments = Bundle() }
    }

    /**
     * A Provider is injected instead of a presenter, so each get() asks Dagger for an instance at
     * the moment Moxy requests one.
     */
    @Inject
    lateinit var presenterProvider: Provider<FastenBankCardPresenter>

    /**
     * This method is marked unused because Moxy's generated binding calls it, not code in this
     * class.
     */
    @Suppress("unused")
    @ProvidePresenter
    fun providePresenter(): FastenBankCardPresenter = presenterProvider.get()

    @InjectPresenter
    lateinit var presenter: FastenBankCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before super.onCreate, because the presenter can be requested there
        // through providePresenter, and presenterProvider is a lateinit that would not be set yet.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_fasten_add_bank_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    override fun onResume() {
        super.onResume()
        // disposeAll runs on every resume, so it runs on first display as well as on each return
        // to this screen.
        presenter.disposeAll()
    }

    private fun bindViews() {
        // The close button uses the same handler as the back action, so both paths behave the same
        // way.
        close.setOnClickListener { onBackPressedInternal() }

        // The presenter owns text watching; the fragment only hands over the views and reacts
        // through the BindCardView callbacks.
        presenter.watchCardNumber(cardNumberEditText)
        presenter.watchCardDate(cardDateEditText)
        presenter.watchCardCvv(cardCvvEditText)

        bindCard.setOnClickListener { presenter.bindCard() }

        // One method reference serves all three fields, and the presenter receives both the View
        // and the focus flag.
        cardNumberEditText.setOnFocusChangeListener(presenter::onFocusChanged)

        cardDateEditText.setOnFocusChangeListener(presenter::onFocusChanged)

        cardCvvEditText.setOnFocusChangeListener(presenter::onFocusChanged)
    }

    override fun setPaymentSystemIcon(iconRes : Int) = paymentSystemIcon.setImageResource(iconRes)

    override fun setPaymentSystemIconVisibility(visibility : Int) = paymentSystemIcon.setVisibility(visibility)

    /**
     * This touches the presenter's composite disposable and always returns true, because the run
     * block discards that value.
     */
    override fun onBackPressedInternal() = presenter.getCompositeDisposable().run { true }

    override fun showLoading() = showLoadingDialog()

    override fun hideLoading() = hideLoadingDialog()

    override fun cleanEditTexts() {
        cardNumberEditText.setText("".convertToEditable())
        cardDateEditText.setText("".convertToEditable())
        cardCvvEditText.setText("".convertToEditable())
    }

    /**
     * message is a string resource id, which getString resolves before it is set as the layout's
     * error.
     */
    override fun setCardNumberError(message : Int) {
        cardNumberLayout.error = getString(message)
    }

    override fun setDateError(message : Int) {
        cardDateLayout.error = getString(message)
    }

    override fun removeCardNumberError() {
        cardNumberLayout.error = null
    }

    override fun removeDateError() {
        cardDateLayout.error = null
    }

    override fun addCardNumberEditTextHint() {
        cardNumberEditText.setHint(R.string.bind_card_card_number_hint)
    }

    override fun removeCardNumberEditTextHint() {
        // An empty hint hides the placeholder, and addCardNumberEditTextHint restores it from
        // resources.
        cardNumberEditText.hint = ""
    }

    override fun addCardDateEditTextHint() {
        cardDateEditText.setHint(R.string.bind_card_card_date_hint)
    }

    override fun removeCardDateEditTextHint() {
        cardDateEditText.hint = ""
    }

    override fun addCardCvvEditTextHint() {
        cardCvvEditText.setHint(R.string.bind_card_card_cvv_hint)
    }

    override fun removeCardCvvEditTextHint() {
        cardCvvEditText.hint = ""
    }

    override fun setCheckCardDescriptionVisible(visible : Boolean) {
        checkCardDescription.setVisible(visible)
    }

    override fun setCvvDescriptionVisible(visible : Boolean) {
        cvvDescription.setVisible(visible)
    }

    override fun setBindCardEnable(enabled : Boolean) {
        bindCard.isEnabled = enabled
    }

    /**
     * Only the card number and date fields expose a focus request, so the presenter cannot move
     * focus to the CVV field this way.
     */
    override fun requestCardNumberFocus() {
        simulateTap(cardNumberEditText)
    }

    override fun requestCardDateFocus() {
        simulateTap(cardDateEditText)
    }

    override fun onDestroyView() =
        super.onDestroyView()

}
