/*
 * Shows a sheet saying that an additional phone number failed, with a button that hands control to
 * the parent fragment so the number can be changed. The phone travels in the arguments and is
 * substituted into the description string.
 */
package com.redmadrobot.app.presentation.base_order.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

class ConfirmPhoneErrorDialogFragment : ActionBottomSheet() {

    override val title: String get() {
        return getString(R.string.additional_phone_error_title)
    }

    override val message: String? get() {
        return getString(
            R.string.additional_phone_error_description,
            arguments?.getString(PHONE_KEY) ?: ""
        )
    }

    override val dialogTag: String get() {
        return "OrderConfirmPhoneErrorDialogFragment"
    }

    override val buttons: List<DialogButtonConfig> get() {
        return listOf(
            DialogButtonConfig(
                label = getString(R.string.additional_phone_error_button),
                action = {
                    (parentFragment as ChangePhoneClickListener).onChangePhone()
                    dismiss()
                }
            )
        )
    }

    companion object {
        private const val PHONE_KEY = "phone"

        fun newInstance(phone: String?): ConfirmPhoneErrorDialogFragment {
            val fragment = ConfirmPhoneErrorDialogFragment()
            val args = Bundle()
            args.putString(PHONE_KEY, phone)
            fragment.arguments = args
            return fragment
        }
    }
}
