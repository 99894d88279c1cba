/*
 * Builds the payment BankCard from a network card. It requires a mask and a card type, and maps
 * the network card type onto CardType one to one.
 */
package com.redmadrobot.data.bankcard

import com.redmadrobot.data.entity.bank_card.NWBankCard
import com.redmadrobot.data.entity.bank_card.NWBankCardType
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.taxi.payment.CardType

object BankCardConverter {

    val cardTypes: Map<String, CardType> = mapOf(
        "VISA" to CardType.VISA,
        "MAESTRO" to CardType.MAESTRO,
        "MIR" to CardType.MIR,
        "MASTERCARD" to CardType.MASTERCARD
    )

    fun convert(source: NWBankCard) = BankCard(
        cardMask = source.cardMask.requireNotNull("cardMask"),
        cardType = convertCardType(source.cardType.requireNotNull("cardType"))
    )

    /**
     * The when has no else branch, so adding an NWBankCardType constant stops compilation until
     * that constant is mapped here.
     */
    private fun convertCardType(type: NWBankCardType): CardType {
        return when (type) {
            NWBankCardType.MASTERCARD -> CardType.MASTERCARD
            NWBankCardType.VISA -> CardType.VISA
            NWBankCardType.MIR -> CardType.MIR
            NWBankCardType.MAESTRO -> CardType.MAESTRO
        }
    }
}
