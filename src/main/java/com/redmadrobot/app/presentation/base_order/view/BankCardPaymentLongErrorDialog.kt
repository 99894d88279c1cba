/*
 * Bank-card payment error dialog with a fixed title and a message taken from its arguments. Its
 * one button calls the parent's onCorpCardErrorClick, when the parent implements
 * OrderErrorCallbacks, and then dismisses the dialog.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class BankCardPaymentLongErrorDialog : ActionBottomSheet() {

    override val title: String
        get() = getString(R.string.confirm_order_bank_card_error_dialog_title)

    /**
     * Null when newInstance was given null or the fragment has no arguments.
     */
    override val message: String?
        get() = arguments?.getString(MESSAGE)

    override val buttons: List<DialogButtonConfig>
        get() = listOf(
            DialogButtonConfig(
                getString(R.string.confirm_order_corp_card_error_dialog_button)
            ) {
                (parentFragment as? OrderErrorCallbacks)?.onCorpCardErrorClick()
                dismiss()
            }
        )

    override val dialogTag: String
        get() = TAG

    companion object {
        private const val MESSAGE = "message"
        const val TAG = "BankCardPaymentLongErrorDialogFragment"

        /**
         * The message is stored under MESSAGE so it survives fragment re-creation and reaches the
         * message getter.
         */
        fun newInstance(message: String?): BankCardPaymentLongErrorDialog {
            val fragment = BankCardPaymentLongErrorDialog()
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
