/*
 * A bottom sheet built on ActionBottomSheet that shows a fixed title and message and two buttons,
 * confirm and cancel. Both buttons close the sheet, and only confirm reports back to the parent
 * through SameFromToAction.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class SameFromToDialog : ActionBottomSheet() {

    /**
     * These getters call getString on every read, so they need the fragment to be attached.
     */
    override val title: String get() = getString(R.string.same_from_to_dialog_title)

    override val message: String? get() = getString(R.string.same_from_to_dialog_message)

    /**
     * The confirm action closes the sheet and then calls the parent fragment only if it implements
     * SameFromToAction. Under any other parent it just closes.
     */
    override val buttons: List<DialogButtonConfig> get() {
        return listOf(
            DialogButtonConfig(
                label = getString(R.string.same_from_to_dialog_confirm_button),
                action = {
                    dismiss()
                    (parentFragment as? SameFromToAction)?.onSameFromToConfirmed()
                }
            ),
            DialogButtonConfig(
                label = getString(R.string.same_from_to_dialog_cancel_button),
                action = {
                    dismiss()
                }
            )
        )
    }

    /**
     * A parent fragment implements this to react to the confirm button.
     */
    interface SameFromToAction {
        fun onSameFromToConfirmed()
    }

    override val dialogTag: String get() = "SameFromToDialog"

    companion object {
        fun newInstance(): SameFromToDialog {
            return SameFromToDialog().apply {
                // An empty Bundle is set, so arguments is not null even though no values are
                // passed.
                arguments = Bundle()
            }
        }
    }
}
