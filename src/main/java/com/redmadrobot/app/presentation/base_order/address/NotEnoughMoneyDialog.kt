/*
 * Shows a bottom sheet for a failed hold of money on the card, titled as a bank card error. The
 * first button sends onCorpCardErrorClick to a parent that implements OrderErrorCallbacks and
 * closes; cancel only closes.
 */
package com.redmadrobot.app.presentation.base_order.address

import android.os.Bundle
import com.redmadrobot.app.presentation.base_order.view.OrderErrorCallbacks
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

class NotEnoughMoneyDialog : ActionBottomSheet() {

    override val title: String
        get() = getString(R.string.confirm_order_bank_card_error_dialog_title)
    override val message: String
        get() = getString(R.string.confirm_order_hold_error, arguments?.getString(CARD) ?: "")
    override val buttons: List<DialogButtonConfig>
        get() = listOf(
                DialogButtonConfig(getString(R.string.confirm_order_corp_card_error_dialog_button), action = {
                    (parentFragment as? OrderErrorCallbacks)?.onCorpCardErrorClick()
                    dismiss()
                }),
                DialogButtonConfig(getString(R.string.common_cancel), action = { dismiss() })
        )
    override val dialogTag: String
        get() = "NotEnoughMoneyDialog"

    companion object {
        const val CARD = "card"

        /**
         * The card may be null; putString stores the null, and the message getter later turns it
         * into an empty string.
         */
        fun newInstance(card: String?): NotEnoughMoneyDialog = NotEnoughMoneyDialog().apply {
            arguments = Bundle().apply {
                putString(CARD, card)
            }
        }
    }
}
