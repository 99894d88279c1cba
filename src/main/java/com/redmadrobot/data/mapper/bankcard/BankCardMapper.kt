/*
 * Converts payment API responses into the app's card models: a token paired with a card type
 * label, the record sent to register a newly added card, and the list of saved cards. Each
 * function is stateless and works on its own, with no call order between them.
 */
package com.redmadrobot.data.mapper.bankcard

import com.redmadrobot.model.order.card.BankCard
import com.redmadrobot.data.entity.fasten.bank_card.NWAddCardData
import com.redmadrobot.data.entity.fasten.bank_card.NWPaymentProvider
import com.redmadrobot.data.bankcard.BankCardConverter
import com.redmadrobot.data.payment.PaymentToken
import com.redmadrobot.data.api.payment.PaymentMethodsResponse
import com.redmadrobot.data.api.payment.TransactionResult
import com.redmadrobot.data.util.requireNotNull

object BankCardMapper {

    fun toPaymentCard(token: String, cardType: String?): PaymentToken {
        // A null cardType falls back to the label "Personal", the same name toAddCardData writes.
        return PaymentToken(paymentName = cardType ?: "Personal", token = token)
    }

    fun toAddCardData(response: TransactionResult): NWAddCardData {
        // String templates turn txnId and txnStatus into text even when they are null, which gives
        // "null" instead of failing.
        val txnId = "${response.txnId}"
        val txnStatus = "${response.txnStatus}"
        val cardToken = response.cardToken.requireNotNull("card_token")
        val cardHash = response.cardHash
        // Besides the response fields, the record gets fixed values: "Personal", null, "RU", true
        // and the QIWI provider's toString().
        return NWAddCardData(cardToken, "Personal", null, "RU", true, NWPaymentProvider.QIWI.toString(), txnId, txnStatus, cardHash)
    }

    fun toBankCards(source: PaymentMethodsResponse): List<BankCard> {
        // Null and empty method lists both return early with an empty result.
        if (source.paymentMethods.isNullOrEmpty()) {
            return emptyList()
        }
        return source.paymentMethods.orEmpty().map {
            // Map.getValue throws NoSuchElementException for a cardType missing from cardTypes, so
            // one unknown type fails the whole list.
            val cardType = BankCardConverter.cardTypes.getValue(it.cardType)
            // The final argument marks a card as default when its token equals
            // source.defaultMethod.
            BankCard(
                    it.cardHolderName,
                    it.token,
                    it.customerId,
                    cardType,
                    it.expirationDate,
                    it.lastFourDigits,
                    it.name,
                    it.email,
                    it.token == source.defaultMethod
            )
        }
    }
}
