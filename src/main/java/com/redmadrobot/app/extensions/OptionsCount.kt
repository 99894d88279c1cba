/*
 * Counts how many order options are set in a CreateOrderState. It adds one for a non-null comment
 * or additional phone, for each enabled flag, for luggage other than NO_LUGGAGE and for a
 * non-empty route point list. The two counters differ only in that getAbOptionsCount leaves out
 * the pre-order time.
 */
package com.redmadrobot.app.extensions

import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.domain.order.model.CreateOrderState

/**
 * The result ranges from 0 to 13; a state with a comment, a child seat and a pre-order time gives
 * 3.
 */
fun CreateOrderState.getOptionsCount(): Int {
    var count = 0

    if (orderComment != null) {
        count++
    }

    if (additionalPhone != null) {
        count++
    }

    if (isChildSeat) {
        count++
    }

    if (luggage != LuggageType.NO_LUGGAGE) {
        count++
    }

    if (isWithAnimal) {
        count++
    }

    if (isWithTable) {
        count++
    }

    if (isYellowNumbers) {
        count++
    }

    if (isForeigner) {
        count++
    }

    if (isNoSmokeDriver) {
        count++
    }

    if (isWithReceipt) {
        count++
    }

    if (isNeedMoneyChange) {
        count++
    }

    if (preOrderTime != null) {
        count++
    }

    if (routePoints.isNotEmpty()) {
        count++
    }
    return count
}

/**
 * The result ranges from 0 to 12; the same state as above gives 2, because preOrderTime is not
 * counted here.
 */
fun CreateOrderState.getAbOptionsCount(): Int {
    var count = 0

    if (orderComment != null) {
        count++
    }

    if (additionalPhone != null) {
        count++
    }

    if (isChildSeat) {
        count++
    }

    if (luggage != LuggageType.NO_LUGGAGE) {
        count++
    }

    if (isWithAnimal) {
        count++
    }

    if (isWithTable) {
        count++
    }

    if (isYellowNumbers) {
        count++
    }

    if (isForeigner) {
        count++
    }

    if (isNoSmokeDriver) {
        count++
    }

    if (isWithReceipt) {
        count++
    }

    if (isNeedMoneyChange) {
        count++
    }

    if (routePoints.isNotEmpty()) {
        count++
    }
    return count
}
