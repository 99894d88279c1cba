/*
 * Bank-card payment error dialog that picks its title from a cost-request flag, in the same way as
 * AdditionalPhoneErrorDialog. It offers one corporate-card button, which notifies the parent
 * fragment through OrderErrorCallbacks and then dismisses the dialog.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class BankCardPaymentLongCostErrorDialog : ActionBottomSheet() {

    override val title: String
        get() {
            // With no arguments this is null, and only an explicit true selects the cost-error
            // title.
            val isCostRequest = arguments?.getBoolean(IS_COST_REQUEST)
            return if (isCostRequest == true) {
                getString(R.string.confirm_order_cost_error)
            } else {
                getString(R.string.confirm_order_dialog_title)
            }
        }

    override val message: String?
        get() = arguments?.getString(MESSAGE)

    override val buttons: List<DialogButtonConfig>
        get() = listOf(
            DialogButtonConfig(
                getString(R.string.confirm_order_corp_card_error_dialog_button)
            ) {
                (parentFragment as? OrderErrorCallbacks)?.onCorpCardErrorClick()
                // Dismiss runs after the callback, whether or not the parent implements
                // OrderErrorCallbacks.
                dismiss()
            }
        )

    override val dialogTag: String
        get() = TAG

    companion object {
        private const val MESSAGE = "message"
        private const val IS_COST_REQUEST = "is_cost_request"
        /**
         * Same value as BankCardPaymentLongErrorDialog.TAG, so a lookup by this tag in the
         * fragment manager does not tell the two dialogs apart.
         */
        const val TAG = "BankCardPaymentLongErrorDialogFragment"

        fun newInstance(
            message: String?,
            isCostRequest: Boolean
        ): BankCardPaymentLongCostErrorDialog {
            val fragment = BankCardPaymentLongCostErrorDialog()
            fragment.arguments = Bundle().apply {
                putString(MESSAGE, message)
                putBoolean(IS_COST_REQUEST, isCostRequest)
            }
            return fragment
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
