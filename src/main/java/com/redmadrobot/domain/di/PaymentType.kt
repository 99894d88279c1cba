/*
 * Payment types, with one BANK value where PaymentOption has two.
 */
package com.redmadrobot.domain.di

enum class PaymentType {
    CORP,
    CASH,
    SBOL,
    BANK
}
