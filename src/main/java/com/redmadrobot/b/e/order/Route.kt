package com.redmadrobot.b.e.order

import com.redmadrobot.model.point.FullInfoPoint

/**
 * Точки отправления и прибытия маршрута
 */
class Route(
    //Точка отправления
    val from: FullInfoPoint,
    //Точка прибытия
    val to: FullInfoPoint
)
