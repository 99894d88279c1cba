/*
 * Loads the rates for a city as a list of tariffs. The response is unwrapped with getResponseData.
 * Its rates list goes through requireNotNull and is streamed item by item. Each rate is converted
 * by RateMapper.map through convertSkipErrors, and the converted items are collected back into one
 * list.
 */
package com.redmadrobot.data.di.settings2

import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.data.api.ApiServiceProvider
import com.redmadrobot.data.factories.RatesApi
import com.redmadrobot.data.rate.mapper.RateMapper
import com.redmadrobot.data.rx.convertSkipErrors
import com.redmadrobot.data.rx.getResponseData
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.domain.weather.ForecastRepository
import io.reactivex.Observable
import io.reactivex.Single

class CityRatesRepository(private val cityApi: ApiServiceProvider<RatesApi>) : ForecastRepository {
    override fun getForecasts(cityId: String): Single<List<Tariff>> {
        return cityApi.provide()
            .getRates(cityId)
            .getResponseData()
            .map { it.rates.requireNotNull("rates") }
            .flatMapObservable { Observable.fromIterable(it) }
            .convertSkipErrors { RateMapper.map(it) }
            .toList()
    }
}
