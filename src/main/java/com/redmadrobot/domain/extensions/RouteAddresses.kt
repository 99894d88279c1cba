package com.redmadrobot.domain.extensions

import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.model.point.FullInfoPoint

/**
 * Null when points is null or empty.
 */
fun HistoryOrder.getFromAddress(): FullInfoPoint? = points?.firstOrNull()

fun HistoryOrder.getToAddresses(): List<FullInfoPoint>? = points?.drop(1)
