/*
 * Payment choices; unlike PaymentType, bank payment is split into AUTO and BUTTON.
 */
package com.redmadrobot.domain.di

enum class PaymentOption {
    CORP,
    CASH,
    SBOL,
    BANK_AUTO,
    BANK_BUTTON
}
