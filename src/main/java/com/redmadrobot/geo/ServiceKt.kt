/*
 * Classifies a Service by exact, case-sensitive title match; a null title matches none.
 */
package com.redmadrobot.geo

fun Service.isFood(): Boolean {
    return title == "FOOD"
}

fun Service.isFoodDelivery(): Boolean {
    return title == "FOOD_DELIVERY"
}

fun Service.isCargo(): Boolean {
    return title == "CARGO"
}
