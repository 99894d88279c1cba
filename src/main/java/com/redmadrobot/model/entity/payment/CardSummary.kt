package com.redmadrobot.model.entity.payment

import com.redmadrobot.taxi.payment.CardType
import java.io.Serializable

/**
 * What the order screens show of the active linked card: its last four digits and its type.
 */
data class CardSummary(
    val lastFourDigits: String,
    val cardType: CardType
) : Serializable
