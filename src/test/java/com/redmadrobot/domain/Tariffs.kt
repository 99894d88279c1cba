package com.redmadrobot.domain

import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.taxi.tariff.TariffOptionExtraCost

/** A tariff of the tests: pre-order 72 hours ahead, 24 for a card paid automatically; tests copy it with what they need. */
fun tariff(id: Int, childSeat: Boolean = true, bankCard: Boolean = false) = Tariff(
    id = id, name = "T$id", description = null, driverPhone = "", operatorPhone = "",
    preOrderAvailable = true, maxTimeForPreorder = 72, maxTimeForBankCardPreorder = 24,
    orderByTimeAvailable = false, childSeatAvailable = childSeat, animalAvailable = false,
    tableAvailable = false, noSmokeDriverAvailable = false, receiptAvailable = false,
    luggageAvailable = false, moneyChangeAvailable = false, yellowNumbersAvailable = false,
    foreignerAvailable = false, sberbankPaymentAvailable = false, corpCardPaymentAvailable = false,
    handBankCardPaymentAvailable = bankCard, autoBankCardPaymentAvailable = bankCard,
    optionExtraCost = TariffOptionExtraCost.zero, minCostAutoPay = null, maxCostAutoPay = null,
    taximeter = false
)
