/*
 * Bottom sheet that asks whether to delete an order, with a title from resources and no message.
 * Both buttons dismiss the sheet. Only the confirm button, tinted with R.color.C4, also notifies
 * the parent fragment through OnDeleteConfirmedListener. create stores the order in arguments and
 * onCreate reads it back.
 */
package com.redmadrobot.app.presentation.order.dialog

import android.os.Bundle
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.b.e.order.Order
import ru.rutaxi.vezet.R

class DeleteOrderDialogFragment : ActionBottomSheet() {
    private lateinit var order: Order

    override val message: String? = null

    override val title: String
        get() = getString(R.string.order_delete_dialog_title)

    override val buttons: List<DialogButtonConfig>
        get() = listOf(
            DialogButtonConfig(
                getString(R.string.order_delete_dialog_confirm), R.color.C4
            ) {
                dismiss()
                (parentFragment as? OnDeleteConfirmedListener)?.onDeleteConfirmed()
            },
            DialogButtonConfig(getString(R.string.auth_logout_bottom_negative_button)) {
                dismiss()
            }
        )

    override val dialogTag = "DeleteOrderDialogFragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the key that create writes; the cast throws if the arguments hold no Order there.
        order = arguments.getSerializable("order") as Order
    }

    interface OnDeleteConfirmedListener {
        fun onDeleteConfirmed()
    }

    companion object {
        fun create(order: Order): DeleteOrderDialogFragment {
            val fragment = DeleteOrderDialogFragment()
            val args = Bundle()
            args.putSerializable("order", order)
            fragment.arguments = args
            return fragment
        }
    }
}
