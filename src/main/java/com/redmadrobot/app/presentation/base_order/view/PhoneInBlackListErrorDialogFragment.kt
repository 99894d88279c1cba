/*
 * Shows a bottom sheet error about a black-listed phone. The factory stores the message, the phone
 * and a cost-request flag in the arguments bundle. The title, message and buttons read them back
 * from it on every access. The phone button passes the phone to the parent fragment when that
 * fragment implements the nested listener, then dismisses.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class PhoneInBlackListErrorDialogFragment : ActionBottomSheet() {

    interface OnPhoneBlackListedListener {
        fun onPhoneBlackListed(phone: String)
    }

    companion object Factory {
        fun newInstance(message: String, phone: String, isCostRequest: Boolean) =
                PhoneInBlackListErrorDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("message", message)
                        putString("phone", phone)
                        putBoolean("is_cost_request", isCostRequest)
                    }
                }
    }

    /**
     * A missing bundle or flag reads as false, so the order dialog title is the default.
     */
    override val title: String get() = if (arguments?.getBoolean("is_cost_request") == true) {
        getString(R.string.confirm_order_cost_error)
    }
    else {
        getString(R.string.confirm_order_dialog_title)
    }
    override val message: String? get() = arguments?.getString("message")
    override val buttons: List<DialogButtonConfig> get() {
        val phone = arguments?.getString("phone")
        // Built only when a phone was stored; newInstance always stores one, so this is null only
        // when there are no arguments.
        val phoneButton = phone?.let {
            DialogButtonConfig(
                    label = getString(R.string.phone_in_black_list_error_dialog_button),
                    action = {
                        (parentFragment as? OnPhoneBlackListedListener)?.onPhoneBlackListed(it)
                        dismiss()
                    }
            )
        }

        val buttons = mutableListOf(
                DialogButtonConfig(
                        label = getString(R.string.common_cancel),
                        action = { dismiss() }
                )
        )
        if (phoneButton != null) {
            buttons.add(0, phoneButton)
        }

        return buttons
    }

    override val dialogTag: String get() = "PhoneInBlackListErrorDialogFragment"
}
