/*
 * Runs the bank-card binding screen: it inflates a layout with card number, expiry date and CVV
 * fields and hands those fields to a presenter. The presenter watches their text and focus and
 * calls back through the BindCardView methods here to set errors, hints, the payment-system icon,
 * loading state and whether the bind button is enabled. Dependencies are injected in onCreate, and
 * listeners are wired once per view creation in setupViews. Every view-facing method looks its
 * widget up with requireView, so it only works between onViewCreated and onDestroyView.
 */
package com.redmadrobot.app.presentation.bankcard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base.fragment.BaseFragment
import com.redmadrobot.app.presentation.bankcard.dialog.BindCardView
import com.redmadrobot.app.presentation.bankcard.presenter.BindCardPresenter
import com.redmadrobot.app.util.convertToEditable
import com.redmadrobot.app.util.setVisible
import com.redmadrobot.app.util.simulateTap
import com.redmadrobot.ui.R.id as ViewIds
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class BindCardFragment : BaseFragment(), BindCardView {
    companion object {
        /**
         * The Bundle starts empty, but setting it means arguments is non-null from creation on.
         */
        fun newInstance(): BindCardFragment = BindCardFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * A Provider hands out a presenter from the injection graph on each get(), and
     * providePresenter wraps that call.
     */
    @Inject
    lateinit var presenterProvider: Provider<BindCardPresenter>

    /**
     * This must be assigned before onViewCreated, because setupViews reads it at once; reading a
     * lateinit field that is still unset throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: BindCardPresenter

    fun providePresenter(): BindCardPresenter = presenterProvider.get()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // lifecycle and later callbacks run.
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.createOrderComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.fragment_fasten_add_bank_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        presenter.disposeAll()
    }

    private fun setupViews() {
        requireView().findViewById<AppCompatImageView>(ViewIds.close).setOnClickListener { onBackPressedInternal() }
        // Each field is passed to the presenter, which answers through the view callbacks below,
        // such as setCardNumberError or setPaymentSystemIcon.
        presenter.watchCardNumber(requireView().findViewById<TextInputEditText>(ViewIds.cardNumberEditText))
        presenter.watchCardDate(requireView().findViewById<TextInputEditText>(ViewIds.cardDateEditText))
        presenter.watchCardCvv(requireView().findViewById<TextInputEditText>(ViewIds.cardCvvEditText))
        requireView().findViewById<AppCompatButton>(ViewIds.bindCard).setOnClickListener { presenter.bindCard() }
        // The callback gets both the View and the focus flag, so the single
        // presenter::onFocusChanged handler serves all three fields.
        requireView().findViewById<TextInputEditText>(ViewIds.cardNumberEditText).onFocusChangeListener =
                FocusChangeListener(presenter::onFocusChanged)

        requireView().findViewById<TextInputEditText>(ViewIds.cardDateEditText).onFocusChangeListener =
                FocusChangeListener(presenter::onFocusChanged)

        requireView().findViewById<TextInputEditText>(ViewIds.cardCvvEditText).onFocusChangeListener =
                FocusChangeListener(presenter::onFocusChanged)
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.getCompositeDisposable()
        return true
    }

    /**
     * Takes a drawable resource id, which is set straight onto the icon view.
     */
    override fun setPaymentSystemIcon(iconRes: Int) {
        requireView().findViewById<AppCompatImageView>(ViewIds.paymentSystemIcon).setImageResource(iconRes)
    }

    /**
     * The value is assigned to View.visibility, so it should be VISIBLE, INVISIBLE or GONE.
     */
    override fun setPaymentSystemIconVisibility(visibility: Int) {
        requireView().findViewById<AppCompatImageView>(ViewIds.paymentSystemIcon).visibility = visibility
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {

        hideLoadingDialog()
    }

    override fun cleanEditTexts() {
        // Clearing goes through the text setter, so any TextWatcher attached to these fields also
        // sees the change to empty text.
        requireView().findViewById<TextInputEditText>(ViewIds.cardNumberEditText).text = "".convertToEditable()
        requireView().findViewById<TextInputEditText>(ViewIds.cardDateEditText).text = "".convertToEditable()
        requireView().findViewById<TextInputEditText>(ViewIds.cardCvvEditText).text = "".convertToEditable()

    }

    /**
     * The id is resolved with getString when the error is set, and the matching remove method
     * clears it with null.
     */
    override fun setCardNumberError(errorMesageStringResource: Int) {
        requireView().findViewById<TextInputLayout>(ViewIds.cardNumberLayout)
                .error = getString(errorMesageStringResource)
    }

    /**
     * Only the number and date layouts show error text; no CVV error setter exists here.
     */
    override fun setDateError(errorMesageStringResource: Int) {
        requireView().findViewById<TextInputLayout>(ViewIds.cardDateLayout)
                .error = getString(errorMesageStringResource)
    }

    override fun removeCardNumberError() {
        requireView().findViewById<TextInputLayout>(ViewIds.cardNumberLayout)
                .error = null
    }

    override fun removeDateError() {
        requireView().findViewById<TextInputLayout>(ViewIds.cardDateLayout)
                .error = null
    }

    /**
     * Each hint is restored from its string resource, so the text follows the current locale.
     */
    override fun addCardNumberEditTextHint() {
        requireView().findViewById<TextInputEditText>(ViewIds.cardNumberEditText)
                .setHint(R.string.bind_card_card_number_hint)
    }

    /**
     * The hint is cleared with an empty string, and addCardNumberEditTextHint restores it from resources.
     */
    override fun removeCardNumberEditTextHint() {
        requireView().findViewById<TextInputEditText>(ViewIds.cardNumberEditText)
                .setHint("")
    }

    override fun addCardDateEditTextHint() {
        requireView().findViewById<TextInputEditText>(ViewIds.cardDateEditText)
                .setHint(R.string.bind_card_card_date_hint)
    }

    override fun removeCardDateEditTextHint() {
        requireView().findViewById<TextInputEditText>(ViewIds.cardDateEditText)
                .setHint("")
    }

    override fun addCardCvvEditTextHint() {
        requireView().findViewById<TextInputEditText>(ViewIds.cardCvvEditText)
                .setHint(R.string.bind_card_card_cvv_hint)
    }

    override fun removeCardCvvEditTextHint() {
        requireView().findViewById<TextInputEditText>(ViewIds.cardCvvEditText)
                .setHint("")
    }

    /**
     * setVisible is a project extension that takes a Boolean in place of a View visibility
     * constant.
     */
    override fun setCheckCardDescriptionVisible(visible: Boolean) {
        requireView().findViewById<AppCompatTextView>(ViewIds.checkCardDescription).setVisible(visible)
    }

    override fun setCvvDescriptionVisible(visible: Boolean) {
        requireView().findViewById<AppCompatTextView>(ViewIds.cvvDescription).setVisible(visible)
    }

    /**
     * A disabled button does not trigger its click listener, so presenter.bindCard cannot run
     * until the presenter enables it.
     */
    override fun setBindCardEnable(enabled: Boolean) {
        requireView().findViewById<AppCompatButton>(ViewIds.bindCard)
                .isEnabled = enabled
    }

    /**
     * Focus is moved with the simulateTap helper; only the number and date fields offer this.
     */
    override fun requestCardNumberFocus() {
        simulateTap(requireView().findViewById<TextInputEditText>(ViewIds.cardNumberEditText))
    }

    override fun requestCardDateFocus() {
        simulateTap(requireView().findViewById<TextInputEditText>(ViewIds.cardDateEditText))
    }


    /**
     * After this call requireView throws IllegalStateException, so the presenter must not call any
     * view method from here on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }

}
