/*
 * Bottom sheet shown as a warning before the corporate card is changed. The confirm button
 * dismisses and then calls onChangeCorpCardConfirmed on the parent fragment if it implements
 * ChangeCorpCardListener, while cancel just dismisses. Every getter reads its string resource
 * again on each access.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

/** Диалог-предупреждение при попытке изменения корпоративной карты. */
class ChangeCorpCardWarningDialog : ActionBottomSheet() {

    companion object {
        fun newInstance(): ChangeCorpCardWarningDialog {
            val dialog = ChangeCorpCardWarningDialog()
            // Gives the dialog an empty, non-null arguments Bundle, since it needs no parameters.
            dialog.arguments = Bundle()
            return dialog
        }
    }

    override val title: String get() =
        getString(R.string.dialog_change_corp_card_warning_title)

    override val message: String? get() =
        getString(R.string.dialog_change_corp_card_warning_description)

    /**
     * The confirm button alone sets colorId; cancel uses DialogButtonConfig's default. Both labels
     * are resolved through getString, so the fragment must be attached when the list is read.
     */
    override val buttons: List<DialogButtonConfig> get() {
        val buttonConfirm: String = getString(R.string.dialog_change_corp_card_warning_button_confirm)
        val buttonCancel: String = getString(R.string.dialog_change_corp_card_warning_button_cancel)

        return listOf(
            DialogButtonConfig(
                buttonConfirm,
                colorId = R.color.C4,
                action = {
                    dismiss()
                    (parentFragment as? ChangeCorpCardListener)?.onChangeCorpCardConfirmed()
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

    override val dialogTag: String get() = "ChangeCorpCardWarningDialog"

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
