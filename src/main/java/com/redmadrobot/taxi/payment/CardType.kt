/*
 * Lists the card networks a BankCard can carry.
 */
package com.redmadrobot.taxi.payment

enum class CardType {
    MASTERCARD, VISA, MIR, MAESTRO
}
