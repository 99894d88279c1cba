package com.redmadrobot.domain.extensions

import com.redmadrobot.model.history.HistoryOrder
import com.redmadrobot.model.point.FullInfoPoint

/**
 * Null when points is null; an empty list makes first() throw.
 */
fun HistoryOrder.getFromAddress(): FullInfoPoint? = points?.first()

fun HistoryOrder.getToAddresses(): List<FullInfoPoint>? = points?.drop(1)
