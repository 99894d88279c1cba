/*
 * Fetches a list of Tariff values for a city given as a string.
 */
package com.redmadrobot.domain.weather

import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Single

interface ForecastRepository {
    fun getForecasts(city: String): Single<List<Tariff>>
}
