/*
 * Shows a general order-confirmation error sheet with a single close button. newInstance packs the
 * message and a cost-request flag into the arguments, and the title getter reads the flag back to
 * choose between the cost error title and the general confirmation title.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class ConfirmErrorDialogFragment : ActionBottomSheet() {

    override val title: String get() {
        // With no arguments the flag falls back to false, so the general title is shown; for
        // example, newInstance(msg, true) yields the cost error title.
        return when (arguments?.getBoolean(IS_COST_REQUEST_KEY) ?: false) {
            true -> getString(R.string.confirm_order_cost_error)
            else -> getString(R.string.confirm_order_dialog_title)
        }
    }

    override val message: String? get() {
        return arguments?.getString(MESSAGE_KEY)
    }

    override val dialogTag: String get() {
        return "OrderConfirmErrorDialogFragment"
    }

    override val buttons: List<DialogButtonConfig> get() {
        return listOf(
            DialogButtonConfig(
                label = getString(R.string.common_error_info_dialog_button),
                action = {
                    dismiss()
                }
            )
        )
    }

    companion object {
        private const val MESSAGE_KEY = "message"
        private const val IS_COST_REQUEST_KEY = "is_cost_request"

        fun newInstance(
            errorMessage: String?,
            isCostRequest: Boolean
        ): ConfirmErrorDialogFragment {
            val fragment = ConfirmErrorDialogFragment()
            val args = Bundle()
            args.putString(MESSAGE_KEY, errorMessage)
            args.putBoolean(IS_COST_REQUEST_KEY, isCostRequest)
            fragment.arguments = args
            return fragment
        }
    }
}
