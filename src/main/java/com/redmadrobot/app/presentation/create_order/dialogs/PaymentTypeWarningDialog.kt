/*
 * One-button warning whose text depends on the chosen payment method and on whether corporate
 * cards are supported in the city. It tells the parent fragment when the user confirms.
 * newInstance stores both values, and the message getter reads them back each time it is
 * evaluated.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import com.redmadrobot.app.util.getBoolean
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.b.e.order.PaymentMethod
import ru.rutaxi.vezet.R

class PaymentTypeWarningDialog : ActionBottomSheet() {

    companion object {
        fun newInstance(
            paymentType: PaymentMethod,
            isCorpCardsSupportedAtCity: Boolean
        ): PaymentTypeWarningDialog =
            PaymentTypeWarningDialog().also {
                it.arguments = Bundle().apply {
                    putSerializable("payment_type", paymentType)
                    putBoolean("is_corp_cards_supported_at_city", isCorpCardsSupportedAtCity)
                }
            }
    }

    override val dialogTag: String get() = "PaymentTypeWarningDialog"

    override val title: String get() =
        getString(R.string.dialog_payment_type_warning_title)

    override val message: String? get() {
        val paymentType = arguments.getSerializable("payment_type") as PaymentMethod
        val isCorpCardsSupportedAtCity: Boolean = arguments.getBoolean("is_corp_cards_supported_at_city")

        // A corporate card in a city that supports them gets its own text. Every other
        // combination, including CORP_CARD where unsupported, falls through to the generic
        // formatted text.
        if (paymentType == PaymentMethod.CORP_CARD && isCorpCardsSupportedAtCity) {
            return resources.getString(R.string.dialog_payment_type_warning_description_corp_card_special)
        }

        // The when has no else branch, so each PaymentMethod value needs a branch here. Example:
        // BANK_CARD takes payment_type_bank_card_by, lowercases it and formats it into
        // dialog_payment_type_warning_description.
        val paymentMethodNameBy: String = when (paymentType) {
            PaymentMethod.CASH -> resources.getString(R.string.payment_type_cash_by)
            PaymentMethod.SBERBANK -> resources.getString(R.string.payment_type_sberbank_by)
            PaymentMethod.CORP_CARD -> resources.getString(R.string.payment_type_corp_card_by)
            PaymentMethod.BANK_CARD -> resources.getString(R.string.payment_type_bank_card_by)
        }.lowercase()

        return resources.getString(R.string.dialog_payment_type_warning_description, paymentMethodNameBy)
    }

    override val buttons: List<DialogButtonConfig> get() =
        listOf(
            DialogButtonConfig(getString(R.string.confirm_order_dialog_button)) {
                dismiss()
                (parentFragment as? PaymentTypeWarningListener)?.onPaymentTypeWarningConfirmed()
            }
        )
}
