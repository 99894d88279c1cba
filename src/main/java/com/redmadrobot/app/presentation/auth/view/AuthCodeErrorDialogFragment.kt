/*
 * Bottom-sheet dialog for a failed code check. newInstance puts the message into the fragment
 * arguments under "message", and the message property reads it back, so a null message stays null.
 * Its single button dismisses the sheet.
 */
package com.redmadrobot.app.presentation.auth.view

import android.os.Bundle
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import ru.rutaxi.vezet.R

/**
 * Класс ошибки проверки кода.
 */
class AuthCodeErrorDialogFragment : ActionBottomSheet() {

    companion object {

        /**
         * @param message сообщение об ошибке.
         * @return фрагмент окна ошибки проверки кода.
         */
        fun newInstance(message: String?): AuthCodeErrorDialogFragment {
            val fragment = AuthCodeErrorDialogFragment()
            // Android keeps the arguments when it recreates the fragment, so the message survives
            // recreation.
            fragment.arguments = Bundle().apply { putString("message", message) }
            return fragment
        }
    }

    override val dialogTag: String get() = "AuthCodeErrorDialogFragment"
    override val title: String get() = getString(R.string.auth_code_error_dialog_title)
    override val message: String? get() = arguments?.getString("message")

    override val buttons: List<DialogButtonConfig> get() = listOf(
            DialogButtonConfig(
                    label = getString(R.string.common_error_info_dialog_button),
                    action = { dismiss() }
            )
    )
}
