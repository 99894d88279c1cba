package com.redmadrobot.domain.exception

import com.redmadrobot.geo.CityConfig

/**
 *  Кастомное исключение для определения ошибки поиска адреса по 2gis
 */
class TwoGisSearchException(val city: CityConfig,
                            var address: String = "",
                            val requestAddress: String,
                            val number: Int? = null) : Exception("Unable to")
