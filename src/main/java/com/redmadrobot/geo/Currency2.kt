package com.redmadrobot.geo

/**
 * Currencies a CityConfig can carry; the default config uses RUB.
 */
enum class Currency {
    RUB,
    KZT
}
