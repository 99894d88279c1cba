/*
 * Bottom-sheet dialog that asks the user to confirm switching to a card. newInstance packs the
 * card and its list position into the arguments, and onCreate reads them back. The confirm button
 * dismisses the sheet and hands both values to the parent fragment if it implements
 * BankCardChangeListener; otherwise nothing is reported. Cancel only dismisses the sheet.
 */
package com.redmadrobot.app.presentation.bankcard.dialog

import android.os.Bundle
import com.redmadrobot.app.util.getInt
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.taxi.payment.BankCard
import ru.rutaxi.vezet.R

/**
 * Диалог подтверждения изменения карты.
 */
class ChangeBankCardDialog : ActionBottomSheet() {

    private lateinit var bankCard: BankCard
    private var position: Int = 0

    override val title: String get() = getString(R.string.bank_card_change_dialog_title)

    override val message: String? get() = getString(R.string.bank_card_change_dialog_message)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The confirm action reads bankCard, so it relies on onCreate having run first. Both keys
        // must match those written in newInstance.
        bankCard = arguments.getSerializable("bankCard") as BankCard
        position = arguments.getInt("position")
    }

    override val buttons: List<DialogButtonConfig> get() = listOf(
        DialogButtonConfig(getString(R.string.bank_card_change_dialog_button), R.color.C4, {
            this.dismiss()
            (parentFragment as? BankCardChangeListener)?.onBankCardChanged(bankCard, position)
        }),
        DialogButtonConfig(getString(R.string.common_cancel), action = { this.dismiss() })
    )

    override val dialogTag: String get() = "ChangeBankCardDialogFragment"

    companion object {

        fun newInstance(bankCard: BankCard, position: Int): ChangeBankCardDialog {
            val args = Bundle().apply {
                putSerializable("bankCard", bankCard)
                putInt("position", position)
            }
            val fragment = ChangeBankCardDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
