/*
 * Bundles what is loaded for an account: tariffs, orders, two kinds of bank card, an optional city
 * URL and optional services.
 */
package com.redmadrobot.geo

import com.redmadrobot.model.order.card.BankCard as BankCardInfo
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.taxi.tariff.Tariff

class AccountData(
    var tariffs: List<Tariff>,
    var orders: List<Order>,
    var bankCards: List<BankCard>,
    val fastenBankCard: List<BankCardInfo>,
    val cityUrl: CityUrl?,
    val services: List<Service>?
)
