/*
 * Holds bank cards and corporate-card selections. saveSelection is overloaded for both card types,
 * and each list is cleared separately.
 */
package com.redmadrobot.domain.cards.contract

import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.taxi.payment.BankCard

interface CardsStore {
    fun getCards(): List<BankCard>
    fun saveSelection(bankCard: BankCard)
    fun saveSelection(corpCard: CorpCard)
    fun getSelections(): List<CorpCard>
    fun clearCards()
    fun clearSelections()
}
