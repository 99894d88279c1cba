package com.redmadrobot.app.presentation.order_status.view

import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

/**
 * Bottom sheet with one button; confirming calls back only a parent fragment that implements
 * OrderStatusCallback.
 */
class CarNotFoundDialogFragment : ActionBottomSheet() {

    companion object {

        fun create(): CarNotFoundDialogFragment {
            return CarNotFoundDialogFragment()
        }

    }

    override fun getTitle(): String {
        return getString(R.string.order_status_car_not_found_title)
    }

    override fun getMessage(): String? {
        return getString(R.string.order_status_car_not_found_message)
    }

    override fun getButtons(): List<DialogButtonConfig> {
        return listOf(
            DialogButtonConfig(
                title = getString(R.string.common_error_info_dialog_button),
                onClick = {
                    (parentFragment as? OrderStatusCallback)?.onConfirmed()
                }
            )
        )
    }

    /**
     * Tag that identifies this sheet; it matches the class name.
     */
    override fun getDialogTag(): String {
        return "CarNotFoundDialogFragment"
    }

}
