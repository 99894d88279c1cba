package com.redmadrobot.domain.trip

import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.di.AddressSource

interface SettingsView {

    fun showSettings()

    fun setTitle(title: String)

    fun showPointWithMode(point: FullInfoPoint, mode: AddressSource?)

    /**
     * index and type are nullable, so a setting can be applied without a position; mode is
     * required.
     */
    fun applySetting(mode: AddressSource, type: AddressType?, index: Int?)

    fun selectSetting(position: Int)

    fun hideSettings()

    fun removeSetting(position: Int)

    fun clearSettings()

    fun saveSettings()

    fun resetSettings()
}
