/*
 * Shows a bottom sheet asking the user to contact an operator to change the route, with a call
 * button and a cancel button. The operator phone given to newInstance is kept in the fragment
 * arguments, which the framework restores with the fragment, and is read back only when the call
 * button is tapped. Both buttons dismiss the sheet first and then notify the parent fragment
 * through ChangeRouteOperatorListener.
 */
package com.redmadrobot.app.presentation.order_status.view

import android.os.Bundle
import com.redmadrobot.app.util.getStringOrEmpty
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

class ChangeRouteOperatorDialogFragment : ActionBottomSheet() {

    companion object {

        /**
         * Only the phone goes into arguments; title, message and button labels are resolved from
         * resources each time the getters are read.
         */
        fun newInstance(phone: String): ChangeRouteOperatorDialogFragment {
            val fragment = ChangeRouteOperatorDialogFragment()
            val bundle = Bundle()
            bundle.putString(EXTRA_PHONE, phone)
            fragment.arguments = bundle
            return fragment
        }

        private const val EXTRA_PHONE = "phone"

    }

    /**
     * Implemented by the parent fragment; callbacks are delivered through a safe cast, so a parent
     * without this interface gets no notification.
     */
    interface ChangeRouteOperatorListener {

        fun onCallOperator(phone: String)

        fun onCancel()

    }

    override val title: String get() {
        return context.resources.getString(R.string.order_status_operator_change_route_title)
    }

    override val message: String get() {
        return context.resources.getString(R.string.order_status_operator_change_route_message)
    }

    override val buttons: List<DialogButtonConfig> get() {
        // The order inside each action is dismiss first, then the listener call; the phone is read
        // from arguments through getStringOrEmpty at tap time.
        return listOf(
            DialogButtonConfig(
                label = getString(R.string.order_status_call_operator),
                action = {
                    dismiss()
                    (parentFragment as? ChangeRouteOperatorListener)?.onCallOperator(arguments.getStringOrEmpty(EXTRA_PHONE))
                }
            ),
            DialogButtonConfig(
                label = getString(R.string.common_cancel),
                action = {
                    dismiss()
                    (parentFragment as? ChangeRouteOperatorListener)?.onCancel()
                }
            )
        )
    }

    override val dialogTag: String get() {
        return "ChangeRouteOperatorDialogFragment"
    }

}
