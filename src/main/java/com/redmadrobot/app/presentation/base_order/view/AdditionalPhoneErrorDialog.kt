/*
 * Bottom-sheet error dialog whose title depends on a cost-request flag and whose message comes
 * from its arguments. newInstance packs both values into a Bundle, and the getters read them back.
 * Its single button only dismisses the dialog.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class AdditionalPhoneErrorDialog : ActionBottomSheet() {

    override val title: String
        get() {
            // The safe call makes getBoolean yield Boolean?, so comparing with == true sends a
            // fragment without arguments to the order-dialog title.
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
                getString(R.string.common_error_info_dialog_button)
            ) { dismiss() }
        )
    override val dialogTag: String
        get() = TAG

    companion object {
        private const val MESSAGE = "message"
        private const val IS_COST_REQUEST = "is_cost_request"
        const val TAG = "AdditionalPhoneErrorDialogFragment"

        /**
         * Use this factory so the values survive fragment re-creation; the keys must match the
         * ones the getters read.
         */
        fun newInstance(message: String?, isCostRequest: Boolean): AdditionalPhoneErrorDialog {
            val fragment = AdditionalPhoneErrorDialog()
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
