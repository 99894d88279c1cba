/*
 * Typed getters and setters for user settings: city id, version name, user name, payment type, an
 * order-confirmed count, and per-feature coach-mark state, plus a clearUserData call; city id and
 * version name are nullable in both directions, so null can be passed in and may come back.
 */
package com.redmadrobot.domain.settings

import com.redmadrobot.b.e.order.PaymentMethod

interface SettingsStore {
    fun clearUserData()

    fun setCityId(value: String?)

    fun getCityId(): String?

    fun setMapMoveCoachMarkShown(value: Boolean)

    fun getMapMoveCoachMarkShown(): Boolean

    /**
     * Four coach values (cash hold, bank card, geo access, options) are Ints, while the feature
     * coach marks are Booleans.
     */
    fun setCashHoldHintsShown(value: Int)

    fun getCashHoldHintsShown(): Int

    fun setBankCardCoachShown(value: Int)

    fun getBankCardCoachShown(): Int

    fun setGeoAccessCoachShown(value: Int)

    fun getGeoAccessCoachShown(): Int

    fun setOptionsCoachShown(value: Int)

    fun getOptionsCoachShown(): Int

    fun setVersionName(value: String?)

    fun getVersionName(): String?

    fun setCargoCoachMarkShown(value: Boolean)

    fun getCargoCoachMarkShown(): Boolean

    fun setGroceryCoachMarkShown(value: Boolean)

    fun getGroceryCoachMarkShown(): Boolean

    fun setFoodDeliveryCoachMarkShown(value: Boolean)

    fun getFoodDeliveryCoachMarkShown(): Boolean

    /**
     * The setter takes a non-null String, yet the getter can return null.
     */
    fun setUserName(userName: String)

    fun getUserName(): String?

    /**
     * Null when nothing is stored: cash is not remembered.
     */
    fun getPaymentType(): PaymentMethod?

    fun setPaymentType(paymentType: PaymentMethod)

    fun setOrderConfirmedCount(value: Int)

    fun getOrderConfirmedCount(): Int
}
