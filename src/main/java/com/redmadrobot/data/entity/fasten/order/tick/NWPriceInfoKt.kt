/*
 * Both helpers scan details in order and return the first line whose name matches exactly. They
 * return null if the list is empty or has no match.
 */
package com.redmadrobot.data.entity.fasten.order.tick

fun NWPriceInfo.getPaidWaiting(): NWPriceInfoCostDetail? {
    details.forEach {
        if (it.name == "PAID_WAIT")
            return it
    }

    return null
}

fun NWPriceInfo.getPromo(): NWPriceInfoCostDetail? {
    details.forEach {
        if (it.name == "PROMO")
            return it
    }

    return null
}
