/*
 * Converts network order options into OrderOptions, and every missing boolean flag becomes false.
 * Luggage is matched on LuggageType.value and falls back to NO_LUGGAGE for a null or unknown code.
 * The network sberbank flag feeds terminal, and yellowNumberCar feeds yellowNumbers.
 */
package com.redmadrobot.data.mapping.order

import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.b.e.order.OrderOptions
import com.redmadrobot.data.entity.order.NWOrderOptions

object OrderOptionsMapper {

    fun map(source: NWOrderOptions) = OrderOptions(
            childSeat = source.childSeat ?: false,
            childSeatComment = source.childSeatComment,
            animal = source.animal ?: false,
            useTable = source.useTable ?: false,
            noSmoke = source.noSmoke ?: false,
            receipt = source.receipt ?: false,
            luggage = LuggageType.values()
                    .firstOrNull { it.value == source.luggage }
                    ?: LuggageType.NO_LUGGAGE,
            needMoneyChange = source.needMoneyChange ?: false,
            needMoneyChangeAmount = source.needMoneyChangeAmount,
            yellowNumbers = source.yellowNumberCar ?: false,
            foreigner = source.foreigner ?: false,
            terminal = source.sberbank ?: false,
            handCardPayment = source.handCardPayment ?: false,
            autoCardPayment = source.autoCardPayment ?: false
    )
}
