package com.redmadrobot.data.entity.fasten.tariffs

import com.google.gson.annotations.SerializedName

/**
 * Тариф (настройки тарифа: стоимость километра, ожидания и тд) в привязке к городу
 * @property cityId city_id ID города - обязательное поле
 * @property capacity кол-во мест в машине - обязательное поле
 * @property baseFee базовая плата за подачу - обязательное поле
 * @property safeRideFee стоимость безопасного вυезда (amount in kopeiks)
 * @property mileFee цена поездки за милю (amount in kopeiks)
 * @property waitMinuteFee цена поездки за минуту ожидания (amount in kopeiks)
 * @property minimumFee минимальная стоимость заказа (amount in kopeiks)
 * @property cancellationFee стоимость отмены (amount in kopeiks)
 * @property promo возможность использования промо-кода
 * @property fixFee фиксированная цена (amount in kopeiks)
 * @property timeFixFee фиксированная цена (за время) (amount in kopeiks)
 * @property icon icon - корзина иконок, см. [NWTariffIcons]
 * */
class NWTariff(
    @SerializedName("city_id") val cityId: String,
    @SerializedName("capacity") val capacity: Int,
    @SerializedName("base_fee") val baseFee: Int,
    @SerializedName("safe_ride_fee") val safeRideFee: Int,
    @SerializedName("mile_fee") val mileFee: Int,
    @SerializedName("wait_minute_fee") val waitMinuteFee: Int,
    @SerializedName("minimum_fee") val minimumFee: Int,
    @SerializedName("cancellation_fee") val cancellationFee: Int,
    @SerializedName("promo") val promo: Boolean,
    @SerializedName("fix_fee") val fixFee: Int,
    @SerializedName("time_fix_fee") val timeFixFee: Int,
    @SerializedName("icon") val icon: NWTariffIcons
)
