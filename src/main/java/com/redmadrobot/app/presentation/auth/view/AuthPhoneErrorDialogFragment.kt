/*
 * Bottom-sheet dialog for a failed phone check. newInstance stores the message in the arguments
 * under "message", the message property reads it back, and the single button dismisses the sheet.
 */
package com.redmadrobot.app.presentation.auth.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

/**
 * Класс ошибки проверки телефона.
 */
class AuthPhoneErrorDialogFragment : ActionBottomSheet() {

    companion object {
        fun newInstance(message: String?): AuthPhoneErrorDialogFragment {
            val fragment = AuthPhoneErrorDialogFragment()
            fragment.arguments = Bundle().apply { putString("message", message) }
            return fragment
        }
    }

    /**
     * Fixed tag equal to the class name.
     */
    override val dialogTag: String get() = "AuthPhoneErrorDialogFragment"
    override val title: String get() = getString(R.string.auth_phone_error_dialog_title)
    override val message: String? get() = arguments?.getString("message")

    override val buttons: List<DialogButtonConfig> get() = listOf(
            DialogButtonConfig(
                    label = getString(R.string.common_error_info_dialog_button),
                    action = { dismiss() }
            )
    )
}
