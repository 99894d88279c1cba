/*
 * Builds a domain Tariff from a network NWRate. Fields that must be present (params, id and both
 * phones) go through requireNotNull with a label. Optional flags default to false, and optional
 * extra charges are parsed from strings into doubles, with 0.0 as the fallback. The assembled
 * Tariff then passes through clearFields, which overrides two flags after construction.
 */
package com.redmadrobot.data.rate.mapper

import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.taxi.tariff.TariffOptionExtraCost
import com.redmadrobot.data.entity.rate.NWRate
import com.redmadrobot.data.entity.rate.NWRateExtraCharge
import com.redmadrobot.data.entity.rate.NWRateExtraChargeLuggage
import com.redmadrobot.data.entity.rate.NWRateParams
import com.redmadrobot.data.util.requireNotNull

object RateMapper {
    fun map(source: NWRate): Tariff {
        // params is read before anything else, because every flag, phone and preorder limit below
        // comes from it.
        val params: NWRateParams = requireNotNull(source.params, "params")
        // The name prefers info.name, then the top-level name, then an empty string. The
        // description comes only from info.intro and stays null when info is missing.
        return clearFields(Tariff(
            id = requireNotNull(source.id, "id").toInt(),
            name = (source.info?.name ?: source.name) ?: "",
            description = (source.info?.intro),
            driverPhone = requireNotNull(params.driverPhone, "driverPhone"),
            operatorPhone = requireNotNull(params.operatorPhone, "operatorPhone"),
            maxTimeForPreorder = params.maxTimeForPreorder,
            maxTimeForBankCardPreorder = params.maxTimeForBankCardPreorder,
            orderByTimeAvailable = params.hour ?: false,
            preOrderAvailable = isPreorderAllowed(params),
            childSeatAvailable = params.childSeat ?: false,
            animalAvailable = params.animal ?: false,
            tableAvailable = params.useTable ?: false,
            noSmokeDriverAvailable = params.noSmoke ?: false,
            receiptAvailable = params.receipt ?: false,
            luggageAvailable = params.luggage ?: false,
            yellowNumbersAvailable = params.yellowNumberCar ?: false,
            foreignerAvailable = params.foreigner ?: false,
            moneyChangeAvailable = params.needMoneyChange ?: false,
            sberbankPaymentAvailable = params.sberbank ?: false,
            corpCardPaymentAvailable = params.corpCardPayment ?: false,
            handBankCardPaymentAvailable = params.handCardPayment ?: false,
            autoBankCardPaymentAvailable = params.autoBankCardPayment ?: false,
            optionExtraCost = mapExtraCharge(source.extraCharges),
            minCostAutoPay = params.minCostAutoPay,
            maxCostAutoPay = params.maxCostAutoPay,
            taximeter = params.taximeter ?: false
        ))
    }

    /**
     * Whatever params.receipt and params.needMoneyChange hold, callers always get false for
     * receiptAvailable and moneyChangeAvailable. The matching extra costs are still parsed in
     * mapExtraCharge.
     */
    private fun clearFields(tariff: Tariff): Tariff {
        return tariff.copy(
            receiptAvailable = false,
            moneyChangeAvailable = false
        )
    }

    /**
     * Each option cost is parsed on its own, so one bad value becomes 0.0 without affecting the
     * others.
     */
    private fun mapExtraCharge(charge: NWRateExtraCharge?): TariffOptionExtraCost {
        // A missing extraCharges block yields the shared zero cost object instead of a
        // field-by-field mapping.
        if(charge == null) return TariffOptionExtraCost.zero
        return TariffOptionExtraCost(
            childSeat = parseAmount(charge.childSeat),
            animal = parseAmount(charge.animal),
            useTable = parseAmount(charge.useTable),
            noSmoke = parseAmount(charge.noSmoke),
            receipt = parseAmount(charge.receipt),
            luggage = mapLuggage(charge.luggage),
            needMoneyChange = parseAmount(charge.needMoneyChange),
            yellowNumberCar = parseAmount(charge.yellowNumberCar),
            foreigner = parseAmount(charge.foreigner)
        )
    }

    /**
     * When the luggage block is present, the map always has exactly five keys, one per listed
     * LuggageType. An absent block falls back to defaultLuggage.
     */
    private fun mapLuggage(luggage: NWRateExtraChargeLuggage?): HashMap<LuggageType, Double> {
        if(luggage == null) return TariffOptionExtraCost.defaultLuggage
        return hashMapOf(
            LuggageType.NO_LUGGAGE to parseAmount(luggage.noLuggage),
            LuggageType.TRUNK to parseAmount(luggage.trunk),
            LuggageType.TRUNK_AND_CABIN to parseAmount(luggage.trunkAndCabin),
            LuggageType.WAGON to parseAmount(luggage.wagon),
            LuggageType.WAGON_AND_CABIN to parseAmount(luggage.wagonAndCabin)
        )
    }

    private fun parseAmount(s: String?): Double {
        return try {
            s?.toDouble() ?: 0.0
        } catch (e: Exception) {
            0.0
        }
    }

    /**
     * Preorder needs the preOrder flag and both time limits above zero. For example,
     * preOrder=true, maxTimeForPreorder=60 and maxTimeForBankCardPreorder=null gives 60>0 but 0>0
     * fails, so the result is false.
     */
    private fun isPreorderAllowed(params: NWRateParams): Boolean {
        return (params.preOrder ?: false) && ((params.maxTimeForPreorder
                ?: 0) > 0) && ((params.maxTimeForBankCardPreorder ?: 0) > 0)
    }
}
