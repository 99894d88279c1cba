/*
 * Shows a bottom sheet error about an unavailable pre-order. The factory passes the message and a
 * cost-request flag through the arguments bundle, and the sheet has a single button that only
 * dismisses.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class PreOrderUnavailableErrorDialogFragment : ActionBottomSheet() {

    companion object Factory {
        fun newInstance(message: String, isCostRequest: Boolean) =
                PreOrderUnavailableErrorDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("message", message)
                        putBoolean("is_cost_request", isCostRequest)
                    }
                }
    }

    /**
     * The cost-request flag picks the cost error title; missing arguments or a missing flag fall
     * back to the order dialog title.
     */
    override val title: String get() = if (arguments?.getBoolean("is_cost_request") == true) {
        getString(R.string.confirm_order_cost_error)
    }
    else {
        getString(R.string.confirm_order_dialog_title)
    }
    override val message: String? get() = arguments?.getString("message")
    override val buttons: List<DialogButtonConfig> get() {
        val buttons = listOf(
                DialogButtonConfig(
                        label = getString(R.string.common_cancel),
                        action = { dismiss() }
                )
        )
        return buttons
    }

    override val dialogTag: String get() = "PreOrderUnavailableErrorDialogFragment"
}
