package com.redmadrobot.data.entity.order

import com.google.gson.annotations.SerializedName
import com.redmadrobot.b.e.order.PaidWaiting
import com.redmadrobot.data.entity.car.NWCarInfo
import com.redmadrobot.data.entity.coordinates.NWCoordinates
import com.redmadrobot.data.entity.full_info_point.NWFullInfoPoint
import com.redmadrobot.data.entity.rate.NWRate

import org.joda.time.DateTime

/**
 * @param id ID заказа
 * @param isPreOrder Предварительный ли заказ (да/нет)
 * @param preOrderDate Дата предварительного заказа
 * @param isCanceled Отменен ли заказ (да/нет)
 * @param status Статус заказа
 * @param waitTime Время ожидания
 * @param options Дополнительные опции для заказа
 * @param review Отзыв о заказе
 * @param paymentByCorpCard Является ли заказ корпоративным
 * @param extraCharges Доп. платежи по заказу
 * @param payments Список платежей
 * @param paidWaiting Платное ожидание (длительность в мс, стоимость)
 */
class NWOrder(
    @SerializedName("id") val id: Int?,
    @SerializedName("created_at") val createdDate: DateTime?,
    @SerializedName("done_at") val doneDate: DateTime?,
    @SerializedName("is_preorder") val isPreOrder: Boolean?,
    @SerializedName("preorder_at") val preOrderDate: DateTime?,
    @SerializedName("is_hourly_order") val isHourlyOrder: Boolean?,
    @SerializedName("canceled") val isCanceled: Boolean?,
    @SerializedName("status") val status: Int?,
    @SerializedName("points") val points: List<NWFullInfoPoint>?,
    @SerializedName("cost") val cost: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("coordinates") val coordinates: NWCoordinates?,
    @SerializedName("car_info") val carInfo: NWCarInfo?,
    @SerializedName("wait_time") val waitTime: Int?,
    @SerializedName("rate") val rate: NWRate?,
    @SerializedName("options") val options: NWOrderOptions?,
    @SerializedName("review") val review: NWReview?,
    @SerializedName("is_corp_order") val paymentByCorpCard: Boolean?,
    @SerializedName("extra_charges") val extraCharges: List<NWExtraCharge>?,
    @SerializedName("payments") val payments: List<NWPayment>?,
    @SerializedName("paid_waiting") val paidWaiting: PaidWaiting? = null
)
