package com.redmadrobot.domain.settings

import com.redmadrobot.b.e.order.PaymentMethod

interface SettingsStore {
    fun getPhone(): String

    fun setCityId(cityId: Int)

    fun getCityId(): Int

    fun getVersion(): Int

    fun setVersion(version: Int)

    fun setTariffId(tariffId: Int)

    fun getTariffId(): Int

    fun setRegionId(regionId: Int)

    fun getRegionId(): Int

    fun getPaymentMethod(): PaymentMethod

    fun setPaymentMethod(value: PaymentMethod)

    fun getCounter(): Int
    fun setOrderCounter(counter: Int)
    fun setNotificationsEnabled(enabled: Boolean)
    fun setSoundEnabled(enabled: Boolean)

    fun isNotificationsEnabled(): Boolean

    fun isSoundEnabled(): Boolean

    fun clear()

    /**
     * Accepts null, but getEmail returns a non-null String, so an implementation must substitute a
     * value.
     */
    fun setEmail(email: String?)

    fun getEmail(): String

    fun isOnboarded(): Boolean

    fun setOnboarded(value: Boolean)

    /**
     * The same applies here: a null token set here must still come back as a non-null String.
     */
    fun setToken(token: String?)

    fun getToken(): String

    fun setDarkTheme(value: Boolean)

    val isDarkTheme: Boolean

    /**
     * getPhone is non-null too, so a null set here needs a substitute.
     */
    fun setPhone(phoneNumber: String?)
}
