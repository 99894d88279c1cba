/*
 * Shows a bottom sheet saying no car was found, with one button. The overridden properties supply
 * its title, message, button list and tag, and the button's tap is reported to the parent fragment
 * through OrderStatusCallback.
 */
package com.redmadrobot.app.presentation.order_status.view

import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

class CarNotFoundDialogFragment : ActionBottomSheet() {

    companion object {

        fun create(): CarNotFoundDialogFragment {
            return CarNotFoundDialogFragment()
        }

    }

    override val title: String get() {
        return getString(R.string.order_status_car_not_found_title)
    }

    override val message: String? get() {
        return getString(R.string.order_status_car_not_found_message)
    }

    override val buttons: List<DialogButtonConfig> get() {
        // The single button's action does not dismiss the sheet itself; if there is no parent
        // fragment or it is not an OrderStatusCallback, the tap calls nothing.
        return listOf(
            DialogButtonConfig(
                label = getString(R.string.common_error_info_dialog_button),
                action = {
                    (parentFragment as? OrderStatusCallback)?.onConfirmed()
                }
            )
        )
    }

    override val dialogTag: String get() {
        return "CarNotFoundDialogFragment"
    }

}
