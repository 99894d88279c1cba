/*
 * Payment enum stored by id, and CityDao resets id 2 to 0.
 */
package com.redmadrobot.data.entity.database.city

enum class DBPaymentType(val id: Int) {
    CASH(0),
    SBERBANK(1),
    CORP_CARD(2),
    BANK_CARD(3)
}
