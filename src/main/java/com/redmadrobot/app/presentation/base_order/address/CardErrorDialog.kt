/*
 * Shows a bottom sheet about a bank card error, with the card string from newInstance in its
 * message. The first button tells the parent fragment, if it implements OrderErrorCallbacks, that
 * the corporate-card option was picked and then closes the sheet; the second button only closes
 * it.
 */
package com.redmadrobot.app.presentation.base_order.address

import android.os.Bundle
import com.redmadrobot.app.presentation.base_order.view.OrderErrorCallbacks
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

class CardErrorDialog : ActionBottomSheet() {
    override val title: String
        get() = getString(R.string.confirm_order_bank_card_error_dialog_title)

    override val message: String
        get() = getString(R.string.confirm_order_card_expired_error, arguments?.getString(CARD) ?: "")

    override val buttons: List<DialogButtonConfig>
        get() = listOf(
                DialogButtonConfig(getString(R.string.confirm_order_corp_card_error_dialog_button), action = {
                    (parentFragment as? OrderErrorCallbacks)?.onCorpCardErrorClick()
                    dismiss()
                }),
                DialogButtonConfig(getString(R.string.common_cancel), action = { dismiss() })
        )
    override val dialogTag: String
        get() = "CardErrorDialog"

    companion object {
        const val CARD = "card"

        fun newInstance(card: String): CardErrorDialog = CardErrorDialog().apply {
            arguments = Bundle().apply { putString(CARD, card) }
        }
    }
}
