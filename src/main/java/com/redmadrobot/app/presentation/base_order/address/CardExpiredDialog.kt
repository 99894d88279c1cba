/*
 * Shows a bottom sheet saying the card passed to newInstance has expired, titled as a bank card
 * error. The first button calls onCorpCardErrorClick on the parent fragment when it implements
 * OrderErrorCallbacks and then dismisses; the cancel button only dismisses.
 */
package com.redmadrobot.app.presentation.base_order.address

import android.os.Bundle
import com.redmadrobot.app.presentation.base_order.view.OrderErrorCallbacks
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet.DialogButtonConfig
import ru.rutaxi.vezet.R

class CardExpiredDialog : ActionBottomSheet() {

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
        get() = "CardExpiredDialog"

    companion object {
        const val CARD = "card"

        /**
         * Create the dialog through this method so the card travels in arguments, which Android
         * restores when the fragment is recreated.
         */
        fun newInstance(card: String): CardExpiredDialog = CardExpiredDialog().apply {
            arguments = Bundle().apply {
                putString(CARD, card)
            }
        }
    }
}
