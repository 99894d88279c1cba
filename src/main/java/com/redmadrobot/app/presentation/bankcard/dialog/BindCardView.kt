package com.redmadrobot.app.presentation.bankcard.dialog

import com.redmadrobot.app.presentation.base.view.MessageView

/**
 * Card binding form, as its generated ViewStateCardInputView replays it.
 */
interface BindCardView : MessageView {
    fun setPaymentSystemIcon(iconRes: Int)
    fun setPaymentSystemIconVisibility(visibility: Int)
    fun showLoading()
    fun hideLoading()
    fun cleanEditTexts()
    fun setCardNumberError(message: Int)
    fun setDateError(message: Int)
    fun removeCardNumberError()
    fun removeDateError()
    fun addCardNumberEditTextHint()
    fun removeCardNumberEditTextHint()
    fun addCardDateEditTextHint()
    fun removeCardDateEditTextHint()
    fun addCardCvvEditTextHint()
    fun removeCardCvvEditTextHint()
    fun requestCardNumberFocus()
    fun requestCardDateFocus()
    fun setCheckCardDescriptionVisible(visible: Boolean)
    fun setCvvDescriptionVisible(visible: Boolean)
    fun setBindCardEnable(enabled: Boolean)
}
