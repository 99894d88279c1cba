/*
 * Callbacks the SelectPaymentDialog parent implements. After each one, the dialog dismisses
 * itself.
 */
package com.redmadrobot.app.presentation.create_order.dialogs

import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.taxi.payment.BankCard

interface SelectPaymentListener {
    fun onSberbankSelected()

    fun onAddPaymentClicked()

    fun onCorpCardSelected(corpCard: CorpCard)

    fun onBankCardSelected(bankCard: BankCard)

    fun onCashSelected()
}
