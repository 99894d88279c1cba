/*
 * Drives a card-binding form. Each watch method subscribes an EditTextObserver to one field and
 * registers it with addDisposable. Every change reruns updateValidation, which reads the latest
 * text from all three observers, so the bind button reflects the combined state whichever field
 * changed. bindCard builds a CardInfo from those same observers and sends it through
 * AddCardInteractor. It then marks progress on ProgressStateStore on success, or clears the fields
 * and routes to a message screen chosen by exception type on failure. onFocusChanged adds hints on
 * focus and reports number or date errors only when a non-empty field loses focus.
 */
package com.redmadrobot.app.presentation.bankcard.presenter

import android.view.View
import android.widget.EditText
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.bankcard.dialog.BindCardView
import com.redmadrobot.app.screens.Screens.CatalogScreens
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.cards.contract.AddCardInteractor
import com.redmadrobot.domain.cards.contract.ProgressStateStore
import com.redmadrobot.domain.exception.qiwi.InvalidCardTypeException
import com.redmadrobot.domain.exception.qiwi.InvalidCurrencyException
import com.redmadrobot.domain.exception.qiwi.InvalidExpiryDateException
import com.redmadrobot.domain.exception.qiwi.QiwiAlreadyPaidException
import com.redmadrobot.domain.exception.qiwi.QiwiCardTransactionException
import com.redmadrobot.domain.exception.qiwi.QiwiInternalErrorException
import com.redmadrobot.domain.exception.qiwi.QiwiInvalidSumException
import com.redmadrobot.domain.exception.qiwi.QiwiPaymentRejectedException
import com.redmadrobot.domain.exception.qiwi.QiwiTransactionInProcessException
import com.redmadrobot.domain.textinput.validation.CardValidator
import com.redmadrobot.domain.textinput.validation.CardValidator.CardType
import com.redmadrobot.domain.textinput.watcher.CardDateEditTextObserver
import com.redmadrobot.domain.textinput.watcher.CardNumberEditTextObserver
import com.redmadrobot.domain.textinput.EditTextObserver
import com.redmadrobot.model.order.card.CardInfo
import f.a.a.f
import ru.rutaxi.vezet.R

open class BindCardPresenter(
    private val fastenAddCardInteractor: AddCardInteractor,
    private val fastenBankCardUpdatesInteractor: ProgressStateStore,
    private val router: f
): BasePresenter<BindCardView>() {

    /**
     * Guards the trackCancel call in updateValidation; it is never reset, so it holds for the
     * presenter's whole lifetime.
     */
    private var initialized = false
    /**
     * These observers are the single source of field text for updateValidation, bindCard and
     * onFocusChanged. Number and date use specialised subclasses, while CVV uses the base
     * EditTextObserver.
     */
    private val cardNumberWatcher: EditTextObserver = CardNumberEditTextObserver()
    private val cardDateWatcher: EditTextObserver = CardDateEditTextObserver()
    private val cardCvvWatcher = EditTextObserver()

    /**
     * Open and called from bindCard's success branch, so a subclass can change what follows a
     * successful bind.
     */
    open fun getCompositeDisposable() {
        router.c()
    }

    /**
     * Resets the form on the view: clears the fields, focuses the number field and drops number
     * and date errors. CVV description visibility is left unchanged.
     */
    fun disposeAll() {
        with(view) {
            cleanEditTexts()
            requestCardNumberFocus()
            removeCardNumberError()
            removeDateError()
        }
    }

    /**
     * The date is sent without its slash, e.g. "12/25" becomes "1225"; number and CVV go as
     * observed.
     */
    open fun bindCard() {
        // doFinally hides loading after success, after error, and when the subscription is
        // disposed through the addDisposable tracking.
        addDisposable(
            fastenAddCardInteractor.addCard(
                CardInfo(
                    cardNumberWatcher.getText(),
                    cardDateWatcher.getText().replace("/", ""),
                    cardCvvWatcher.getText()
                )
            )
                .ioToMain()
                .doOnSubscribe { view.showLoading() }
                .doFinally { view.hideLoading() }
                .subscribe(
                    {
                        view.showSuccess(R.string.bind_card_date_success)
                        // The store is updated before getCompositeDisposable runs, so it already
                        // holds true when router.c() is called.
                        fastenBankCardUpdatesInteractor.setProgress(true)
                        getCompositeDisposable()
                    },
                    { throwable ->
                        view.cleanEditTexts()
                        // Fields are cleared before routing, so any failure drops the entered
                        // number, date and CVV.
                        showPaymentError(throwable)
                    }
                )
        )
    }

    fun watchCardNumber(editText: EditText) {
        addDisposable(
            cardNumberWatcher
                .observeText(editText)
                .subscribe { cardNumberString ->
                    view.removeCardNumberError()

                    // Update card type
                    val cardType = CardValidator.detectCardType(cardNumberString)
                    // A null type and any CardType without a branch both hide the icon; VISA and
                    // VISA_ELECTRON share ic_visa.
                    if (cardType != null) {
                        when (cardType) {
                            CardType.VISA -> showCardIcon(R.drawable.ic_visa)
                            CardType.VISA_ELECTRON -> showCardIcon(R.drawable.ic_visa)
                            CardType.MASTERCARD -> showCardIcon(R.drawable.ic_mastercard)
                            CardType.MAESTRO -> showCardIcon(R.drawable.ic_maestro)
                            CardType.MIR -> showCardIcon(R.drawable.ic_mir)
                            else -> view.setPaymentSystemIconVisibility(View.GONE)
                        }
                    } else {
                        view.setPaymentSystemIconVisibility(View.GONE)
                    }

                    // Jump to next field when last field symbol is inputted
                    val cardNumberDigits = cardNumberString.replace("\\D".toRegex(), "")
                    // Digits are counted after stripping separators, e.g. "1234 5678 9012 3456"
                    // gives 16. Visa and Mastercard advance only at exactly 16 valid digits. Other
                    // types advance at 16 or more, so each further valid digit calls
                    // requestCardDateFocus again.
                    if (cardType == CardType.VISA || cardType == CardType.MASTERCARD) {
                        if (cardNumberDigits.length == 16 && CardValidator.isNumberValid(cardNumberString)) {
                            view.requestCardDateFocus()
                        }
                    } else if (cardNumberDigits.length >= 16 && CardValidator.isNumberValid(cardNumberString)) {
                        view.requestCardDateFocus()
                    }

                    // Activate bind button when all fields are valid
                    updateValidation()
                }
        )
    }

    /**
     * Each change clears the date error; it is set again only in onFocusChanged when the field
     * loses focus with an invalid date.
     */
    fun watchCardDate(editText: EditText) {
        addDisposable(
            cardDateWatcher
                .observeText(editText)
                .subscribe {
                    view.removeDateError()
                    // Activate bind button when all fields are valid
                    updateValidation()
                }
        )
    }

    /**
     * CVV changes set no error; CVV feedback comes only from the description toggled in
     * updateValidation and onFocusChanged.
     */
    fun watchCardCvv(editText: EditText) {
        addDisposable(
            cardCvvWatcher
                .observeText(editText)
                .subscribe {
                    // Activate bind button when all fields are valid
                    updateValidation()
                }
        )
    }

    private fun updateValidation() {
        val cardNumberString = cardNumberWatcher.getText()
        val cardDateString = cardDateWatcher.getText()
        val cardCvvString = cardCvvWatcher.getText()

        // All three checks must pass. The button is enabled and the check-card description shown
        // together, so both flip on the same input.
        val valid = CardValidator.isNumberValid(cardNumberString) && CardValidator.isExpiryValid(cardDateString) && CardValidator.isCvvValid(cardCvvString)
        // A blank CVV skips the toggle, keeping whatever visibility onFocusChanged last set. A
        // non-blank CVV for which isCvvValid returns false shows the description.
        if (cardCvvString.isNotBlank()) {
            view.setCvvDescriptionVisible(!CardValidator.isCvvValid(cardCvvString))
        }
        view.setBindCardEnable(valid)
        view.setCheckCardDescriptionVisible(valid)

        // Reported only once, after the first input
        if (!initialized) {
            initialized = true
            fastenAddCardInteractor.trackCancel()
        }
    }

    private fun showCardIcon(res: Int){
        // The drawable is set before the icon is made visible, so the previous type's icon is not
        // shown first.
        view.setPaymentSystemIcon(res)
        view.setPaymentSystemIconVisibility(View.VISIBLE)
    }

    private fun showPaymentError(throwable: Throwable) {
        // Branches are checked in order and the first matching type wins. Any other throwable
        // routes with qiwi_common_error.
        when (throwable) {
            is InvalidCardTypeException -> router.e(
                CatalogScreens.CatalogIndexScreen(R.string.qiwi_invalid_card_type_error)
            )
            is InvalidCurrencyException -> router.e(
                CatalogScreens.CatalogIndexScreen(R.string.qiwi_invalid_currency_error)
            )
            is InvalidExpiryDateException -> router.e(
                CatalogScreens.CatalogIndexScreen(R.string.qiwi_invalid_expiry_error)
            )
            is QiwiInternalErrorException -> router.e(
                CatalogScreens.CatalogIndexScreen(R.string.qiwi_internal_error)
            )
            is QiwiAlreadyPaidException -> router.e(
                CatalogScreens.CatalogIndexScreen(R.string.qiwi_already_paid)
            )
            is QiwiTransactionInProcessException -> router.e(
                CatalogScreens.CatalogIndexScreen(R.string.qiwi_transaction_in_process)
            )
            is QiwiCardTransactionException -> router.e(
                CatalogScreens.CatalogIndexScreen(R.string.qiwi_card_transaction)
            )
            is QiwiInvalidSumException -> router.e(
                CatalogScreens.CatalogIndexScreen(R.string.qiwi_invalid_sum)
            )
            is QiwiPaymentRejectedException -> router.e(
                CatalogScreens.CatalogIndexScreen(R.string.qiwi_payment_reject_by_bank)
            )
            else -> router.e(
                CatalogScreens.CatalogIndexScreen(R.string.qiwi_common_error)
            )
        }
    }

    fun onFocusChanged(view: View, hasFocus: Boolean) {
        // The parameter named view shadows the presenter's view, hence this.view for every call on
        // the BindCardView.
        when (view.id) {
            R.id.cardNumberEditText -> {
                if (hasFocus) {
                    this.view.addCardNumberEditTextHint()
                } else {
                    this.view.removeCardNumberEditTextHint()

                    // Check if number is not empty
                    val cardNumberString = cardNumberWatcher.getText()
                    // An empty number skips validation, so leaving an untouched field shows no
                    // error.
                    if (cardNumberString.isNotEmpty()) {
                        if (!CardValidator.isNumberValid(cardNumberString)) {
                            this.view.setCardNumberError(R.string.bind_card_number_error)
                        }
                    }
                }
            }
            R.id.cardDateEditText -> {
                if (hasFocus) {
                    this.view.addCardDateEditTextHint()
                } else {
                    this.view.removeCardDateEditTextHint()

                    // Check if date is not empty
                    val cardDateString = cardDateWatcher.getText()
                    if (cardDateString.isNotEmpty()) {
                        if (!CardValidator.isExpiryValid(cardDateString)) {
                            this.view.setDateError(R.string.bind_card_date_error)
                        }
                    }
                }
            }
            // Unlike the other fields, losing CVV focus runs no validation; it only hides the
            // description and hint.
            R.id.cardCvvEditText -> {
                if (hasFocus) {
                    this.view.setCvvDescriptionVisible(true)
                    this.view.addCardCvvEditTextHint()
                } else {
                    this.view.setCvvDescriptionVisible(false)
                    this.view.removeCardCvvEditTextHint()
                }
            }
        }
    }
}
