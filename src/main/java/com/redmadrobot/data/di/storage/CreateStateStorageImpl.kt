/*
 * Keeps one CreateOrderState as Gson JSON in the private "create_state" SharedPreferences file,
 * together with the regionId of the city it was saved for. load first drops the stored state when
 * the requested city's regionId differs, then deserializes whatever is left. clearState wipes both
 * values at once.
 */
package com.redmadrobot.data.di.storage

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.data.rx.edit
import com.redmadrobot.data.utils.preferences.StringPreferenceDelegate
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.settings.ImageCacheRepository

class CreateStateStorageImpl(context: Context, private val gson: Gson) : ImageCacheRepository {

    private val prefs: SharedPreferences = context.getSharedPreferences("create_state", Context.MODE_PRIVATE)

    private var stateProperty by StringPreferenceDelegate(prefs, null)
    private var cityProperty by StringPreferenceDelegate(prefs, null)

    /**
     * The city is recorded next to the state so that load can tell which region the state belongs
     * to.
     */
    override fun save(city: CityConfig, state: CreateOrderState) {
        cityProperty = city.regionId
        stateProperty = gson.toJson(state)
    }

    override fun load(city: CityConfig): CreateOrderState? {
        // Состояние, сохранённое для другого города, сбрасывается
        if (city.regionId != cityProperty) clearState()
        val serialized = stateProperty ?: return null
        return gson.fromJson(serialized, CreateOrderState::class.java)
    }

    override fun clearState() {
        prefs.edit { clear() }
    }

}
