/*
 * Plain holder of entered card number, end date and security code; unlike BankCard, it is not
 * Serializable.
 */
package com.redmadrobot.model.order.card

class CardInfo(
        val number: String,
        val endDate: String,
        val securityCode: String
)
