/*
 * Builds the vehicle CarInfo from a network car entity, passing color, brand and number through
 * requireNotNull labelled with their network field names.
 */
package com.redmadrobot.data.car.convert

import com.redmadrobot.data.entity.car.NWCarInfo
import com.redmadrobot.data.util.requireNotNull
import com.redmadrobot.taxi.vehicle.CarInfo

object CarConverter {

    fun convert(source: NWCarInfo) = CarInfo(
        color = source.color.requireNotNull("car_color"),
        brand = source.brand.requireNotNull("car_brand"),
        number = source.number.requireNotNull("car_number")
    )
}
