/*
 * Bottom sheet telling the user that the driver cancelled, with one close button that reports back
 * to the hosting fragment. Title, message and button are rebuilt from string resources on every
 * read.
 */
package com.redmadrobot.app.presentation.order_status.view

import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class DriverCancelDialogFragment : ActionBottomSheet() {

    companion object {
        const val DIALOG_TAG = "DriverCancelDialogFragment"

        fun newInstance(): DriverCancelDialogFragment {
            return DriverCancelDialogFragment()
        }
    }

    override val title: String
        get() = getString(R.string.order_status_driver_cancel_title)
    override val message: String
        get() = getString(R.string.order_status_driver_cancel_message)
    override val buttons: List<DialogButtonConfig>
        get() = listOf(DialogButtonConfig(getString(R.string.common_close), action = {
            (parentFragment as? OrderStatusCallback)?.onConfirmed()
        }))
    override val dialogTag: String
        get() = DIALOG_TAG
}
