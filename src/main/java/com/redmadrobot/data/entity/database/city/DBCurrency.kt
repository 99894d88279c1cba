/*
 * Currency enum whose id is the value stored in the currency column.
 */
package com.redmadrobot.data.entity.database.city

enum class DBCurrency(val id: Int) {
    RUB(0),
    KZT(1)
}
