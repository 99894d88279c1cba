/*
 * A bottom sheet that asks the user to choose between SMS and a phone call for authentication.
 * Each button passes the choice to the parent fragment, which must implement
 * AuthTypeDialogListener, and then dismisses the sheet. The title, message and labels are read
 * from string resources on every property access.
 */
package com.redmadrobot.app.presentation.auth.view

import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

class AuthTypeDialogFragment : ActionBottomSheet() {

    companion object {
        fun newInstance(): AuthTypeDialogFragment = AuthTypeDialogFragment()
    }

    override val title: String get() = getString(R.string.auth_type_dialog_title)

    override val message: String? get() = getString(R.string.auth_type_dialog_description)

    override val buttons: List<DialogButtonConfig> get() = listOf(
        DialogButtonConfig(
            label = getString(R.string.auth_type_dialog_sms),
            colorId = R.color.C4,
            action = { (parentFragment as AuthTypeDialogListener).onSmsClicked(); dismiss() }
        ),
        DialogButtonConfig(
            label = getString(R.string.auth_type_dialog_phone_call),
            action = { (parentFragment as AuthTypeDialogListener).onPhoneCallClicked(); dismiss() }
        )
    )

    override val dialogTag: String get() = "AuthTypeDialogFragment"

    /**
     * Implemented by the fragment that hosts this sheet as a child.
     */
    interface AuthTypeDialogListener {
        fun onSmsClicked()

        fun onPhoneCallClicked()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
