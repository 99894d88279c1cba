package com.redmadrobot.model.order.card

/**
 * A linked card as the card list shows it: the wallet BankCard.
 */
typealias CardItem = BankCard
