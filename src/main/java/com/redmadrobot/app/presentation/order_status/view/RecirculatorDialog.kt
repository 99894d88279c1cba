/*
 * Shows a bottom sheet with one of two titles and a button that only closes it. The title is
 * chosen in initViews from the flag that create stores in the arguments.
 */
package com.redmadrobot.app.presentation.order_status.view

import com.redmadrobot.app.presentation.base.fragment.BaseBottomSheetDialogFragment
import com.redmadrobot.app.util.getBoolean
import android.os.Bundle
import kotlinx.android.synthetic.main.dialog_recirculator.*
import ru.rutaxi.vezet.R

class RecirculatorDialog : BaseBottomSheetDialogFragment() {

    companion object {

        /**
         * Stores the flag under is_notification, the key that initViews reads back.
         */
        fun create(isNotification: Boolean): RecirculatorDialog {

            val args = Bundle()
            args.putBoolean("is_notification", isNotification)

            val dialog = RecirculatorDialog()
            dialog.arguments = args

            return dialog
        }
    }

    override fun initViews() {

        // True selects the notification title and false the standard one.
        if (arguments.getBoolean("is_notification")) {
            dialog_recirculator_title.setText(R.string.recirculator_notification_dialog_title)
        } else {
            dialog_recirculator_title.setText(R.string.recirculator_dialog_title)
        }

        dialog_recirculator_button.setOnClickListener {
            dismiss()
        }
    }

    override val layoutId: Int get() {
        return R.layout.dialog_recirculator
    }
}
