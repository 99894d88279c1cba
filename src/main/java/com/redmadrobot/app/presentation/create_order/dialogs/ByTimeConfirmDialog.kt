/*
 * Bottom sheet that asks for confirmation. Its first button dismisses and then calls onConfirmed
 * on the parent fragment, if it implements ByTimeConfirmListener; the second button only
 * dismisses.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

class ByTimeConfirmDialog : ActionBottomSheet() {

    companion object {}

    override val title: String get() = getString(R.string.by_time_confirm_dialog_title)

    override val message: String? get() = getString(R.string.by_time_confirm_dialog_message)

    /**
     * Built anew on each read, so getString needs the fragment attached. Only the first button
     * gets a colour resource; the second keeps DialogButtonConfig's default.
     */
    override val buttons: List<DialogButtonConfig> get() =
        listOf(
            DialogButtonConfig(
                getString(R.string.common_delete),
                R.color.C4,
                action = {
                    dismiss()
                    (parentFragment as? ByTimeConfirmListener)?.onConfirmed()
                }
            ),
            DialogButtonConfig(
                getString(R.string.auth_logout_bottom_negative_button),
                action = {
                    dismiss()
                }
            )
        )

    override val dialogTag: String get() = "ByTimeConfirmDialogFragment"

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
