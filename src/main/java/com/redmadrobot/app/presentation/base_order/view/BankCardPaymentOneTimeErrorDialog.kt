/*
 * Bank-card payment error dialog with a fixed title, no message and two buttons, a common-error
 * one and a corporate-card one. Each button notifies the parent fragment through
 * OrderErrorCallbacks and then dismisses the dialog.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class BankCardPaymentOneTimeErrorDialog : ActionBottomSheet() {

    override val title: String
        get() = getString(R.string.confirm_order_bank_card_error_dialog_title)
    /**
     * Nothing? narrows the inherited String? type, so this dialog can only report a null message.
     */
    override val message: Nothing?
        get() = null
    override val buttons: List<DialogButtonConfig>
        get() {
            val common = DialogButtonConfig(
                getString(R.string.common_error_button)
            ) {
                (parentFragment as? OrderErrorCallbacks)?.onCommonErrorClick()
                dismiss()
            }
            val corpCard = DialogButtonConfig(
                getString(R.string.confirm_order_corp_card_error_dialog_button)
            ) {
                (parentFragment as? OrderErrorCallbacks)?.onCorpCardErrorClick()
                dismiss()
            }

            // The common-error button comes first in the returned list and the corporate-card
            // button second.
            return listOf(common, corpCard)
        }
    override val dialogTag: String
        get() = TAG

    companion object {
        const val TAG = "BankCardPaymentOneTimeErrorDialogFragment"

        fun newInstance(): BankCardPaymentOneTimeErrorDialog {
            val fragment = BankCardPaymentOneTimeErrorDialog()
            // An empty Bundle, since no getter here reads arguments.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
