package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class SameFromToDialog : ActionBottomSheet() {

    override fun getTitle() = getString(R.string.same_from_to_dialog_title)

    override fun getMessage() = getString(R.string.same_from_to_dialog_message)

    /**
     * The confirm action closes the sheet and then calls the parent fragment only if it implements
     * OnConfirmListener. Under any other parent it just closes.
     */
    override fun getButtons(): List<DialogButtonConfig> {
        return listOf(
            DialogButtonConfig(
                title = getString(R.string.same_from_to_dialog_confirm_button),
                action = {
                    dismiss()
                    (parentFragment as? OnConfirmListener)?.onConfirm()
                }
            ),
            DialogButtonConfig(
                title = getString(R.string.same_from_to_dialog_cancel_button),
                action = {
                    dismiss()
                }
            )
        )
    }

    interface OnConfirmListener {
        fun onConfirm()
    }

    override fun getDialogTag() = "SameFromToDialog"

    companion object {
        fun newInstance(): SameFromToDialog {
            return SameFromToDialog().apply {
                // Sets an empty Bundle so arguments is never null.
                arguments = Bundle()
            }
        }
    }
}
