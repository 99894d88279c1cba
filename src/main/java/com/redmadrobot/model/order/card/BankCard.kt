/*
 * Serializable payment card with a token, customer id, card type, last four digits and optional
 * holder, expiry and note; active is the only field that can change after construction.
 */
package com.redmadrobot.model.order.card

import com.redmadrobot.taxi.payment.CardType
import java.io.Serializable

class BankCard(val cardId: String?,
               val token: String,
               val customerId: String,
               val cardType: CardType,
               val cardholder: String?,
               val lastFourDigits: String,
               val expiryDate: String?,
               val note: String?,
               var active: Boolean) : Serializable {

    companion object {

        private val EMPTY = BankCard("", "", "", CardType.VISA, "", "1234", "", "", false)
    }
}
