/*
 * Bank-card payment error dialog that offers two actions: use the corporate card or add a card
 * again. Each button reports to the parent fragment through OrderErrorCallbacks and then dismisses
 * the dialog. The message comes from the arguments set by newInstance.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class BankCardPaymentAlwaysErrorDialog : ActionBottomSheet() {

    override val title: String
        get() = getString(R.string.confirm_order_bank_card_error_dialog_title)
    override val message: String?
        get() = arguments?.getString(MESSAGE)
    override val buttons: List<DialogButtonConfig>
        get() {
            // Because of as?, a parent that does not implement OrderErrorCallbacks gets no
            // callback, but the dialog still dismisses.
            val corpCard = DialogButtonConfig(
                getString(R.string.confirm_order_corp_card_error_dialog_button)
            ) {
                (parentFragment as? OrderErrorCallbacks)?.onCorpCardErrorClick()
                dismiss()
            }
            val addCard = DialogButtonConfig(
                getString(R.string.confirm_order_bank_card_error_add_card_again)
            ) {
                (parentFragment as? OrderErrorCallbacks)?.onAddCardAgainClick()
                dismiss()
            }
            // The buttons and their labels are rebuilt each time this property is read, so reading
            // it needs the fragment attached for getString.
            return listOf(corpCard, addCard)
        }
    override val dialogTag: String
        get() = TAG

    companion object {
        const val TAG = "BankCardPaymentAlwaysErrorDialogFragment"

        private const val MESSAGE = "message"

        fun newInstance(message: String?): BankCardPaymentAlwaysErrorDialog {
            val fragment = BankCardPaymentAlwaysErrorDialog()
            fragment.arguments = Bundle().apply {
                putString(MESSAGE, message)
            }
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
