/*
 * Error sheet for a failed hand payment, with a single button that only dismisses it. The factory
 * stores the order id, and the sheet shows that id as its message.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class HandPaymentErrorDialogFragment : ActionBottomSheet() {

    companion object {
        private const val KEY_ORDER_ID = "order_id"

        const val DIALOG_TAG = "HandPaymentErrorDialogFragment"

        fun newInstance(orderId: String?) =
            HandPaymentErrorDialogFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_ORDER_ID, orderId)
                }
            }
    }

    override val title: String
        get() = getString(R.string.order_status_hand_payment_error_title)
    override val message: String?
        get() = arguments?.getString(KEY_ORDER_ID)
    override val buttons: List<DialogButtonConfig>
        get() {
            // Closing notifies no one, so the parent fragment is not told that the error was seen.
            val close = DialogButtonConfig(
                getString(R.string.common_error_info_dialog_button),
                action = { dismiss() }
            )
            return listOf(close)
        }
    override val dialogTag: String
        get() = DIALOG_TAG
}
