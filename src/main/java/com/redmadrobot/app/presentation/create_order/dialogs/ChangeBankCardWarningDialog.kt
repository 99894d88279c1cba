/*
 * Bottom sheet shown as a warning before the linked bank card is changed. The confirm button
 * dismisses and then calls onChangeBankCardConfirmed on the parent fragment when it implements
 * ChangeBankCardListener; the cancel button only dismisses. The title, message and button labels
 * are read from string resources on every access.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

/** Диалог-предупреждение при попытке изменения привязанной карты. */
class ChangeBankCardWarningDialog : ActionBottomSheet() {

    companion object {
        fun newInstance(): ChangeBankCardWarningDialog {
            val dialog = ChangeBankCardWarningDialog()
            // Attaches an empty arguments Bundle, so arguments is non-null even though the dialog
            // takes no parameters.
            dialog.arguments = Bundle()
            return dialog
        }
    }

    override val title: String get() =
        getString(R.string.dialog_change_bank_card_warning_title)

    override val message: String? get() =
        getString(R.string.dialog_change_bank_card_warning_description)

    /**
     * Only the confirm button passes colorId; cancel keeps the constructor's default colour. A
     * parent that does not implement the listener hears from neither button.
     */
    override val buttons: List<DialogButtonConfig> get() {
        val buttonConfirm: String = getString(R.string.dialog_change_bank_card_warning_button_confirm)
        val buttonCancel: String = getString(R.string.dialog_change_bank_card_warning_button_cancel)

        return listOf(
            DialogButtonConfig(
                buttonConfirm,
                colorId = R.color.C4,
                action = {
                    dismiss()
                    (parentFragment as? ChangeBankCardListener)?.onChangeBankCardConfirmed()
                }
            ),
            DialogButtonConfig(
                buttonCancel,
                action = {
                    dismiss()
                }
            )
        )
    }

    override val dialogTag: String get() = "ChangeBankCardWarningDialog"

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
