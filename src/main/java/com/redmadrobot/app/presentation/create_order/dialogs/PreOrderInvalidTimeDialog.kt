/*
 * Tells the user the pre-order time is invalid and offers to change it or cancel. It takes no
 * arguments. Only the change-time button notifies the parent fragment, through
 * PreOrderInvalidTimeListener.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class PreOrderInvalidTimeDialog : ActionBottomSheet() {

    override val dialogTag: String get() = "PreOrderInvalidTimeDialog"

    override val title: String get() =
        getString(R.string.pre_order_invalid_time_title)

    override val message: String? get() =
        getString(R.string.pre_order_invalid_time_description)

    override val buttons: List<DialogButtonConfig> get() = listOf(
        DialogButtonConfig(getString(R.string.pre_order_invalid_time_change_time)) {
            (parentFragment as? PreOrderInvalidTimeListener)?.onChangeTimeRequested()
            // Here the listener is called before dismiss, the reverse of the other dialogs' order.
            dismiss()
        },
        DialogButtonConfig(getString(R.string.common_cancel)) {
            dismiss()
        }
    )

    companion object {
        fun newInstance() = PreOrderInvalidTimeDialog().apply {
            arguments = Bundle()
        }
    }
}
