/*
 * Bottom sheet with a title, one button and no message, because the message getter returns null
 * through a Void? property. Cancelling is turned off after the view is created, so a back press or
 * an outside tap does not close it. The button dismisses the sheet and then calls onAuthRequired
 * on the parent fragment when that parent implements NeedAuthListener.
 */
package com.redmadrobot.app.presentation.navdrawer.view

import android.os.Bundle
import android.view.View
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class NeedAuthDialogFragment : ActionBottomSheet() {

    override val message: String?
        get() = emptyMessage as String?

    val emptyMessage: Void? get() = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false
    }

    override val title: String
        get() =
            getString(R.string.token_error_dialog_title)

    override val buttons: List<DialogButtonConfig>
        get() {
            val buttonLabel = getString(R.string.token_error_dialog_button)
            return listOf(
                    DialogButtonConfig(
                            label = buttonLabel,
                            action = {
                                dismiss()
                                (parentFragment as? NeedAuthListener)?.onAuthRequired()
                            })
            )
        }

    override val dialogTag: String
        get() = "NeedAuthDialogFragment"

    companion object {

    }
}
