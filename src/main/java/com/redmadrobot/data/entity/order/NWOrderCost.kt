package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName

/**
 * Цена заказа
 *
 * @param isSuccess Статус ответа
 * @param timestamp Метка времени для ответа
 * @param data Данные, которые приходят в случае успешного рассчета стоимости
 * @param errorData Данные, которые приходят в случае, если по каким-то причинам
 * рассчитать стоимость не удалось
 */
class NWOrderCost(
    @SerializedName("success") val isSuccess: Boolean,
    @SerializedName("time") val timestamp: String,
    @SerializedName("data") val data: NWOrderCostData?,
    @SerializedName("error") val errorData: NWOrderCostError?
) {
    /**
     * Данные, которые приходят в случае успешного рассчета стоимости
     *
     * @param status Статус ответа
     * @param cost Стоимость заказа
     * @param rateId Идентификатор тарифа
     */
    class NWOrderCostData(
        @SerializedName("status") val status: Int,
        @SerializedName("cost") val cost: Int,
        @SerializedName("rate_id") val rateId: Int
    )

    /**
     * Данные, которые приходят в случае, если по каким-то причинам
     * рассчитать стоимость не удалось
     *
     * @param status Статус код
     * @param name Имя ошибки
     * @param message Сообщение для показа
     * @param rateId Идентификатор тарифа
     */
    class NWOrderCostError(
        @SerializedName("status") val status: Int,
        @SerializedName("name") val name: String,
        @SerializedName("message") val message: String,
        @SerializedName("rate_id") val rateId: Int
    )
}
