package com.redmadrobot.domain.di.analytics

import android.content.Context
import com.appboy.Appboy
import com.redmadrobot.geo.CityConfig

/**
 * Hands the rider's identity and city to Braze, so its messages can be aimed at the rider.
 */
class BrazeAnalyticsSender(private val context: Context) {

    fun changeUser(phone: String) {
        Appboy.getInstance(context).changeUser(phone)
    }

    fun setCity(city: CityConfig) {
        Appboy.getInstance(context).currentUser?.setCustomUserAttribute("city", city.name)
    }
}
