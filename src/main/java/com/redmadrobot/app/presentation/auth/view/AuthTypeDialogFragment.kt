package com.redmadrobot.app.presentation.auth.view

import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

class AuthTypeDialogFragment : ActionBottomSheet() {

    companion object {
        fun newInstance(): AuthTypeDialogFragment = AuthTypeDialogFragment()
    }

    override fun getTitle(): String = getString(R.string.auth_type_dialog_title)

    override fun getMessage(): String? = getString(R.string.auth_type_dialog_description)

    override fun getButtons(): List<DialogButtonConfig> = listOf(
        DialogButtonConfig(
            text = getString(R.string.auth_type_dialog_sms),
            color = R.color.C4,
            action = { (parentFragment as AuthTypeDialogListener).onSmsClicked(); dismiss() }
        ),
        DialogButtonConfig(
            text = getString(R.string.auth_type_dialog_phone_call),
            action = { (parentFragment as AuthTypeDialogListener).onPhoneCallClicked(); dismiss() }
        )
    )

    override fun getDialogTag(): String = "AuthTypeDialogFragment"

    interface AuthTypeDialogListener {
        fun onSmsClicked()

        fun onPhoneCallClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
