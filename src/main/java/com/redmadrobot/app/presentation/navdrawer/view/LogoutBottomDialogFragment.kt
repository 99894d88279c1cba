/*
 * Bottom sheet that asks to confirm logout, building its title, message and two buttons from
 * string resources each time a property is read. The confirm button, coloured R.color.C4,
 * dismisses the sheet and then notifies the parent fragment if the parent implements
 * LogoutDialogListener. The cancel button only dismisses. A parent without that interface gets no
 * callback.
 */
package com.redmadrobot.app.presentation.navdrawer.view

import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class LogoutBottomDialogFragment : ActionBottomSheet() {

    override val title: String
        get() =
            getString(R.string.auth_logout_bottom_dialog_title)

    override val message: String?
        get() = getString(R.string.auth_logout_bottom_dialog_message)

    override val buttons: List<DialogButtonConfig>
        get() {
            val okButtonLabel = getString(R.string.auth_logout_bottom_positive_button)
            val cancelButtonLabel = getString(R.string.auth_logout_bottom_negative_button)
            return listOf(
                    DialogButtonConfig(
                            label = okButtonLabel,
                            colorId = R.color.C4,
                            action = {
                                dismiss()
                                (parentFragment as? LogoutDialogListener)?.onLogoutConfirmed()
                            }),
                    DialogButtonConfig(
                            label = cancelButtonLabel,
                            action = { dismiss() })
            )
        }

    override val dialogTag: String
        get() = "LogoutBottomDialogFragment"

    companion object {

    }
}
