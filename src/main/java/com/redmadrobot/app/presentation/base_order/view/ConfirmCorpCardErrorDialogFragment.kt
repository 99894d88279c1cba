package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

/**
 * Corporate card error sheet. The button calls onRetry only if the parent implements
 * RetryListener, then always dismisses.
 */
class ConfirmCorpCardErrorDialogFragment : ActionBottomSheet() {

    override fun getTitle(): String {
        return getString(R.string.confirm_order_corp_card_error_dialog_title)
    }

    override fun getMessage(): String? {
        // Null when created with a null message or without arguments.
        return arguments?.getString(MESSAGE_KEY)
    }

    override fun getDialogTag(): String {
        return "OrderConfirmCorpCardErrorDialogFragment"
    }

    override fun getButtons(): List<DialogButtonConfig> {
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
