package com.redmadrobot.domain.order

import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.tariff.Tariff

/** Обобщенные данные заказа. */
data class SimpleOrderState(
    /** Тариф. */
    override val tariff: Tariff?,
    /** Точка отправления. */
    override val addressFrom: FullInfoPoint?,
    /** Точки назначения. */
    override val addressTo: List<FullInfoPoint>
) : OrderData
