package com.redmadrobot.data.entity.order.price

import com.google.gson.annotations.SerializedName

/**
 * Single amounts, not ranges. Each is null when the server omits it.
 */
class NWStaticPriceInfo(
        /**
         * Текущая стоимость тарифа
         */
        @SerializedName("regular_fare") val regularFare: Int?,
        /**
         * Стоимость тарифа по акции. Смотреть раздел промо.
         */
        @SerializedName("promo_fare") val promoFare: Int?
)
