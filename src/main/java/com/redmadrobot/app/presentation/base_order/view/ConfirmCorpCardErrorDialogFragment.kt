/*
 * Shows a bottom sheet reporting a failed corporate-card order confirmation, with one button that
 * asks the hosting fragment to retry. The error text travels in the fragment arguments, so
 * instances should come from newInstance to survive recreation.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class ConfirmCorpCardErrorDialogFragment : ActionBottomSheet() {

    override val title: String get() {
        return getString(R.string.confirm_order_corp_card_error_dialog_title)
    }

    override val message: String? get() {
        return arguments?.getString(MESSAGE_KEY)
    }

    override val dialogTag: String get() {
        return "OrderConfirmCorpCardErrorDialogFragment"
    }

    override val buttons: List<DialogButtonConfig> get() {
        return listOf(
            DialogButtonConfig(
                label = getString(R.string.confirm_order_corp_card_error_dialog_button),
                action = {
                    (parentFragment as? RetryListener)?.onRetry()
                    dismiss()
                }
            )
        )
    }

    companion object {
        private const val MESSAGE_KEY = "message"

        fun newInstance(errorMessage: String?): ConfirmCorpCardErrorDialogFragment {
            val fragment = ConfirmCorpCardErrorDialogFragment()
            val args = Bundle()
            args.putString(MESSAGE_KEY, errorMessage)
            fragment.arguments = args
            return fragment
        }
    }
}
