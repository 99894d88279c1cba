/*
 * Bottom-sheet dialog that asks the user to confirm deleting a card. newInstance stores the card
 * and its position in the arguments, and onCreate restores them. The delete button closes the
 * sheet and reports both to the parent fragment when it implements BankCardDeleteListener; a
 * parent without it gets no callback. Cancel only dismisses the sheet.
 */
package com.redmadrobot.app.presentation.bankcard.dialog

import android.os.Bundle
import com.redmadrobot.app.util.getInt
import com.redmadrobot.app.util.getSerializable
import com.redmadrobot.app.widgets.dialog.ActionBottomSheet
import com.redmadrobot.taxi.payment.BankCard
import ru.rutaxi.vezet.R

/**
 * Диалог подтверждения удаления карты.
 */
class DeleteBankCardDialog : ActionBottomSheet() {

    private lateinit var bankCard: BankCard
    private var position: Int = 0

    override val title: String get() = getString(R.string.bank_card_delete_dialog_title)

    override val message: String? get() = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delete action reads bankCard, so it depends on this assignment having run. The keys
        // must match those in newInstance.
        bankCard = arguments.getSerializable("bankCard") as BankCard
        position = arguments.getInt("position")
    }

    override val buttons: List<DialogButtonConfig> get() = listOf(
        DialogButtonConfig(getString(R.string.common_delete), R.color.C4, {
            this.dismiss()
            (parentFragment as? BankCardDeleteListener)?.onBankCardDeleted(bankCard, position)
        }),
        DialogButtonConfig(getString(R.string.common_cancel), action = { this.dismiss() })
    )

    override val dialogTag: String get() = "DeleteBankCardDialogFragment"

    companion object {
        fun newInstance(bankCard: BankCard, position: Int): DeleteBankCardDialog {
            val args = Bundle().apply {
                putSerializable("bankCard", bankCard)
                putInt("position", position)
            }
            val fragment = DeleteBankCardDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
