/*
 * Non-cancelable sheet with two buttons that sends the chosen payment method and cards back to the
 * parent fragment. newInstance stores the method and any cards in the arguments. The first button
 * rebuilds them from the arguments and passes them to onPaymentPreOrderWarningConfirmed. The
 * second button calls onPaymentTypeWarningDismissed. Both callbacks reach the parent only if it
 * implements PaymentPreOrderWarningListener.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.b.e.order.PaymentMethod
import ru.rutaxi.vezet.R

class PaymentPreOrderWarningDialog : ActionBottomSheet() {

    companion object {
        fun newInstance(
            paymentType: PaymentMethod,
            bankCard: BankCard?,
            corpCard: CorpCard?
        ): PaymentPreOrderWarningDialog =
            PaymentPreOrderWarningDialog().also {
                it.arguments = Bundle().apply {
                    // Always stored, which the non-null cast on confirm relies on; the cards are
                    // optional.
                    putSerializable("payment_type", paymentType)
                    if (bankCard != null) {
                        putSerializable("bank_card", bankCard)
                    }
                    if (corpCard != null) {
                        putSerializable("corp_card", corpCard)
                    }
                }
            }
    }

    override val dialogTag: String get() = "PaymentPreOrderWarningDialogFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Back press and outside taps are disabled, so the sheet closes only through one of its
        // two buttons.
        isCancelable = false
    }

    override val message: String? get() = null

    override val title: String get() =
        getString(R.string.payment_pre_order_warning_title)

    override val buttons: List<DialogButtonConfig> get() =
        listOf(
            DialogButtonConfig(getString(R.string.bank_card_pre_order_warning_change_time)) {
                dismiss()
                val listener = parentFragment as? PaymentPreOrderWarningListener
                listener?.let {
                    val paymentType = arguments.getSerializable("payment_type") as PaymentMethod
                    // A card that was null in newInstance was never put into the arguments, so the
                    // safe cast yields null again.
                    val bankCard = arguments?.getSerializable("bank_card") as? BankCard
                    val corpCard = arguments?.getSerializable("corp_card") as? CorpCard

                    it.onPaymentPreOrderWarningConfirmed(paymentType, bankCard, corpCard)
                }
            },
            DialogButtonConfig(getString(R.string.pre_order_warning_previous_payment)) {
                dismiss()
                (parentFragment as? PaymentPreOrderWarningListener)?.onPaymentTypeWarningDismissed()
            }
        )

    /**
     * onPaymentPreOrderWarningConfirmed gets the same method and cards that were given to
     * newInstance. onPaymentTypeWarningDismissed gets no arguments.
     */
    interface PaymentPreOrderWarningListener {

        fun onPaymentPreOrderWarningConfirmed(
            paymentType: PaymentMethod,
            bankCard: BankCard?,
            corpCard: CorpCard?
        )

        fun onPaymentTypeWarningDismissed()
    }
}
