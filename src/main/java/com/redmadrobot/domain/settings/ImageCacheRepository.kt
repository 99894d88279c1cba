package com.redmadrobot.domain.settings

import com.redmadrobot.geo.CityConfig
import com.redmadrobot.domain.order.model.CreateOrderState

interface ImageCacheRepository {

    fun saveCreateOrderState(cityConfig: CityConfig, state: CreateOrderState)

    /**
     * The return is non-null, so a missing state must yield some default instance.
     */
    fun getCreateOrderState(cityConfig: CityConfig): CreateOrderState

    fun clearCreateOrderState()
}
