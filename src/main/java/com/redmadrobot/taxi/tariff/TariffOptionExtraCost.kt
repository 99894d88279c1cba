/*
 * Holds the extra charge each optional order service adds under a tariff, with luggage priced per
 * luggage type. The companion supplies a zero-priced luggage map and an all-zero cost object built
 * on it.
 */
package com.redmadrobot.taxi.tariff

import com.redmadrobot.b.e.order.LuggageType
import java.io.Serializable

data class TariffOptionExtraCost(
        val childSeat: Double,
        val animal: Double,
        val useTable: Double,
        val noSmoke: Double,
        val receipt: Double,
        val luggage: HashMap<LuggageType, Double>,
        val needMoneyChange: Double,
        val yellowNumberCar: Double,
        val foreigner: Double) : Serializable {

    companion object {

        val defaultLuggage = hashMapOf<LuggageType, Double>(
                LuggageType.NO_LUGGAGE to 0.0,
                LuggageType.TRUNK to 0.0,
                LuggageType.TRUNK_AND_CABIN to 0.0,
                LuggageType.WAGON to 0.0,
                LuggageType.WAGON_AND_CABIN to 0.0)

        /**
         * Passes the defaultLuggage map itself, so any change to that map shows through
         * zero.luggage too.
         */
        val zero = TariffOptionExtraCost(0.0, 0.0, 0.0, 0.0, 0.0, defaultLuggage, 0.0, 0.0, 0.0)

    }
}
