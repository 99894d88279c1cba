package com.redmadrobot.data.entity.order.price

import com.google.gson.annotations.SerializedName

/**
 * These fares are min/max ranges, unlike the single amounts in NWStaticPriceInfo.
 */
class NWRegularPriceInfo(
        /**
         * Текущая стоимость тарифа
         */
        @SerializedName("regular_fare") val regularFare: NWFare?,
        /**
         * Стоимость тарифа по акции. Смотреть раздел промо.
         */
        @SerializedName("promo_fare") val promoFare: NWFare?
)
