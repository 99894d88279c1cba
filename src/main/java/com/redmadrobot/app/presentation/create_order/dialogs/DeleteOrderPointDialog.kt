/*
 * Asks the user to confirm removing one point from the order being built, then reports that
 * point's position to the parent fragment. newInstance packs the point and its position into the
 * arguments. onCreate reads them back into fields. The title, message and buttons getters build
 * the sheet from those fields.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import android.os.Bundle
import com.redmadrobot.app.extensions.getTitle
import com.redmadrobot.app.util.getInt
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.model.point.FullInfoPoint
import ru.rutaxi.vezet.R

class DeleteOrderPointDialog : ActionBottomSheet() {

    companion object {
        fun newInstance(fav: FullInfoPoint, position: Int) = DeleteOrderPointDialog().also {
            it.arguments = Bundle().apply {
                putSerializable("point", fav)
                putInt("position", position)
            }
        }
    }

    override val dialogTag: String get() = "DeleteOrderPointDialogFragment"

    /**
     * Set only in onCreate. The message getter reads it, so reading message before onCreate throws
     * on the uninitialized lateinit.
     */
    private lateinit var point: FullInfoPoint
    private var position: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        point = arguments.getSerializable("point") as FullInfoPoint
        position = arguments.getInt("position")
    }

    override val title: String get() =
        getString(R.string.confirm_order_point_delete_dialog)

    override val message: String? get() =
        point.getTitle(context)

    override val buttons: List<DialogButtonConfig> get() =
        listOf(
            DialogButtonConfig(getString(R.string.fav_delete_fav_dialog_confirm), R.color.C4) {
                // The callback fires only when the parent fragment implements
                // DeleteOrderPointListener; from any other host, confirming just closes the sheet.
                dismiss()
                (parentFragment as? DeleteOrderPointListener)?.onOrderPointDeleted(position)
            },
            DialogButtonConfig(getString(R.string.auth_logout_bottom_negative_button)) {
                dismiss()
            }
        )
}
