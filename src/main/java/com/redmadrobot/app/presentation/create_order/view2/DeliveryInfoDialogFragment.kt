/*
 * Bottom sheet with delivery info: a fixed title, a message from the description argument or a
 * default string, and two buttons. The more-info button opens the delivery link with ACTION_VIEW
 * and then dismisses, and close only dismisses. Create it through newInstance so the description
 * arrives in the arguments.
 */
package com.redmadrobot.app.presentation.create_order.view2

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

class DeliveryInfoDialogFragment : ActionBottomSheet() {

    override val title: String
        get() = getString(R.string.create_order_delivery_title)

    override val message: String?
        get() {
            val description = arguments?.getString(KEY_DESCRIPTION)
            // Blank descriptions such as "  " fall back to the default message, just as null does.
            return if (description.isNullOrBlank()) getString(R.string.create_order_delivery_message) else description
        }

    override val buttons: List<DialogButtonConfig>
        get() {
            val moreInfo = getString(R.string.create_order_delivery_more_info)
            val close = getString(R.string.create_order_delivery_close)
            return listOf(
                    DialogButtonConfig(moreInfo, action = { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.create_order_delivery_link)))); dismiss() }),
                    DialogButtonConfig(close, action = { dismiss() })
            )
        }

    override val dialogTag: String
        get() = TAG

    companion object {

        private const val KEY_DESCRIPTION = "description"

        /**
         * Storing the description in arguments keeps it across fragment re-creation, which
         * constructor parameters would not.
         */
        fun newInstance(description: String?): DeliveryInfoDialogFragment {
            val dialogFragment = DeliveryInfoDialogFragment()
            val args = Bundle()
            args.putString(KEY_DESCRIPTION, description)
            dialogFragment.arguments = args

            return dialogFragment
        }

        private val TAG = "DeliveryInfoDialogFragment"
    }

}
