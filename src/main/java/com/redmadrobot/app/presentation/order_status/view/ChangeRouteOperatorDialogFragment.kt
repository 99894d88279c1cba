package com.redmadrobot.app.presentation.order_status.view

import android.os.Bundle
import com.redmadrobot.app.util.getStringOrEmpty
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

/**
 * Offers a call to the operator to change the route. Both buttons dismiss first, then notify the
 * parent fragment if it implements ChangeRouteOperatorListener.
 */
class ChangeRouteOperatorDialogFragment : ActionBottomSheet() {

    companion object {

        /**
         * The phone is kept in arguments so it survives recreation and is read back when the call
         * button is tapped.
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
     * Implemented by the parent fragment; without it, both buttons only dismiss the sheet.
     */
    interface ChangeRouteOperatorListener {

        fun onCallOperator(phone: String)

        fun onCancel()

    }

    override fun getTitle(): String {
        return context.resources.getString(R.string.order_status_operator_change_route_title)
    }

    override fun getMessage(): String {
        return context.resources.getString(R.string.order_status_operator_change_route_message)
    }

    override fun getButtons(): List<DialogButtonConfig> {
        return listOf(
            DialogButtonConfig(
                title = getString(R.string.order_status_call_operator),
                onClick = {
                    dismiss()
                    (parentFragment as? ChangeRouteOperatorListener)?.onCallOperator(getStringOrEmpty(arguments, EXTRA_PHONE))
                }
            ),
            DialogButtonConfig(
                title = getString(R.string.common_cancel),
                onClick = {
                    dismiss()
                    (parentFragment as? ChangeRouteOperatorListener)?.onCancel()
                }
            )
        )
    }

    override fun getDialogTag(): String {
        return "ChangeRouteOperatorDialogFragment"
    }

}
