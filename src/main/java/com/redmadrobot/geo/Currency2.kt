package com.redmadrobot.geo

/**
 * Currencies a CityConfig can carry; the default config uses RUB.
 */
enum class Currency {
    RUB,
    KZT
}

/**
 * The name the views and interactors give the city currency.
 */
typealias Currency2 = Currency
