/*
 * Declares what the card-binding presenter can ask of its view beyond MessageView messages. The
 * number, date and CVV fields each get paired add and remove hint calls, and the number and date
 * fields get paired set and remove error calls.
 */
package com.redmadrobot.app.presentation.bankcard.dialog

import com.redmadrobot.app.presentation.base.view.MessageView

/**
 * Вью привязки карты: иконка платёжной системы, ошибки и подсказки полей, фокус и кнопка.
 */
interface BindCardView : MessageView {

    fun setPaymentSystemIcon(iconRes: Int)

    fun setPaymentSystemIconVisibility(visibility: Int)

    fun showLoading()

    fun hideLoading()

    fun cleanEditTexts()

    /**
     * Takes a string resource id rather than text; removeCardNumberError clears the error again.
     */
    fun setCardNumberError(errorMessageStringResource: Int)

    fun setDateError(errorMessageStringResource: Int)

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
