package com.redmadrobot.domain.settings

import com.redmadrobot.geo.CityConfig
import com.redmadrobot.domain.order.model.CreateOrderState

/**
 * Keeps the order draft of each city.
 */
interface ImageCacheRepository {

    fun save(city: CityConfig, state: CreateOrderState)

    /**
     * Null when nothing is stored for the city.
     */
    fun load(city: CityConfig): CreateOrderState?

    fun clearState()
}
