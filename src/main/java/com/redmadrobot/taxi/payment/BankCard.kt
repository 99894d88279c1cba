/*
 * Serializable card summary; as a data class it is equal when mask and type match.
 */
package com.redmadrobot.taxi.payment

import java.io.Serializable

data class BankCard(
    val cardMask: String,
    val cardType: CardType
) : Serializable
