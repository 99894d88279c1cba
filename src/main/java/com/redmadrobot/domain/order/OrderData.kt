/*
 * Read-only contract for an order's tariff, its start address and its list of destination
 * addresses.
 */
package com.redmadrobot.domain.order

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.tariff.Tariff

interface OrderData {
    val tariff: Tariff?
    val addressFrom: FullInfoPoint?
    val addressTo: List<FullInfoPoint>
}
