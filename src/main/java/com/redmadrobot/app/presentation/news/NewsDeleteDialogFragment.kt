/*
 * Bottom sheet that asks to confirm deleting news, with a delete button and a cancel button whose
 * labels come from string resources, like the title and description. Delete notifies a parent
 * fragment that implements DeleteConfirmListener before dismissing, the reverse of the logout
 * sheet's order. Cancel only dismisses. newInstance attaches an empty arguments bundle.
 */
package com.redmadrobot.app.presentation.news

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class NewsDeleteDialogFragment : ActionBottomSheet() {

    fun interface DeleteConfirmListener {

        fun onDeleteConfirmed()
    }

    override val title: String
        get() =
            getString(R.string.news_delete_dialog_title)

    override val message: String?
        get() = getString(R.string.news_delete_dialog_description)

    override val buttons: List<DialogButtonConfig>
        get() {
            val deleteButtonLabel = getString(R.string.news_delete_dialog_button)
            val cancelButtonLabel = getString(R.string.common_cancel)
            return listOf(
                    DialogButtonConfig(
                            label = deleteButtonLabel,
                            action = {
                                (parentFragment as? DeleteConfirmListener)?.onDeleteConfirmed()
                                dismiss()
                            }),
                    DialogButtonConfig(
                            label = cancelButtonLabel,
                            action = { dismiss() })
            )
        }

    override val dialogTag: String
        get() = "BankCardPaymentOneTimeErrorDialogFragment"

    companion object {

        fun newInstance() = NewsDeleteDialogFragment().apply {
            arguments = Bundle()
        }
    }
}
