/*
 * Builds a card payment request from a client token and the card details the user entered,
 * removing display formatting from the number and expiry.
 */
package com.redmadrobot.data.mapper.bankcard

import com.redmadrobot.model.order.card.CardInfo
import com.redmadrobot.data.entity.fasten.bank_card.NWPaymentToken
import com.redmadrobot.data.payment.CardPaymentRequest

object PaymentTokenMapper {
    fun toPaymentToken(token: NWPaymentToken, addCardData: CardInfo): CardPaymentRequest {
        val pan =  addCardData.number.replace(" ", "")
        // Only the exact " / " separator is removed, so "12 / 25" becomes "1225" and "4111 1111"
        // becomes "41111111".
        val expiry = addCardData.endDate.replace(" / ", "")
        return CardPaymentRequest(
                txnToken = token.clientToken,
                pan = pan,
                expiry = expiry,
                cvv2 = addCardData.securityCode
        )
    }
}
