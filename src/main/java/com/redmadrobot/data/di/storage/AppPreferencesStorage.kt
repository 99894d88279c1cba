package com.redmadrobot.data.di.storage

import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.data.entity.database.city.CityDao
import com.redmadrobot.data.entity.database.corp_card.CorpCardDao
import com.redmadrobot.domain.settings.SettingsStore
import com.redmadrobot.prefs.property.BooleanPreference
import com.redmadrobot.prefs.property.IntPreference
import com.redmadrobot.prefs.property.StringPreference

/**
 * Хранилище на [AppPreferences].
 *
 * @property corpCardDao интерфейс взаимодействия с БД корпоративных карт
 * @property cityDao интрефейс взаимодействия с БД городов
 */
internal class AppPreferencesStorage(
    private val corpCardDao: CorpCardDao,
    private val cityDao: CityDao,
) : SettingsStore {

    /** Идентификатор города. */
    private val cityIdPref = StringPreference("cityId")
    /** Флаг показа коуч-марка про предварительный заказ. */
    private val preOrderCoachMarkShownPref = BooleanPreference("wasPreOrderCoachMarkShown")
    /** Флаг показа коуч-марка для перемещения карты. */
    private val mapMoveCoachMarkShownPref = BooleanPreference("wasMapMoveCoachMarkShown")
    /** Флаг показа коуч-марка ручного режима. */
    private val manualTypeCoachMarkShownPref = BooleanPreference("wasManualTypeCoachMarkShown")
    /** Последний выбранный тип оплаты. */
    private val lastPaymentTypePref = IntPreference("lastPaymentType")
    /** Количество показов подсказки про удержание при оплате наличными.*/
    private val cashHoldHintsShownPref = IntPreference("countOfShownCashHoldHints")
    /** Количество показов коуч-бара про оплату банковской картой.*/
    private val bankCardCoachShownPref = IntPreference("countOfShownBankCardCoach")
    /** Количество показов подсказки про доступ к геолокации. */
    private val geoAccessCoachShownPref = IntPreference("countOfShownGeoAccessCoach")
    /** Количество показов подсказки про выбор опций. */
    private val optionsCoachShownPref = IntPreference("countOfShownOptionsCoach")
    /** Флаг показа анимации банковской карты. */
    private val bankCardAnimationShownPref = BooleanPreference("wasBankCardAnimationAlreadyShown")
    /** Версия приложения. */
    private val versionNamePref = StringPreference("versionName")
    /** Счетчик подтвержденных заказов. */
    private val orderConfirmedCountPref = IntPreference("orderConfirmedCount")
    /** Дата клика на дизлайк для диалога оценки приложения. */
    private val appRatingDislikeClickDatePref = StringPreference("appRatingDislikeClickDate")
    /** Дата перехода в Google Play. */
    private val appRatingGooglePlayDatePref = StringPreference("appRatingGoToGooglePlayDate")
    /** Имя пользователя. */
    private val userNamePref = StringPreference("userName")
    /** Флаг показа коуч-марка для режима карго. */
    private val cargoCoachMarkShownPref = BooleanPreference("wasCargoCoachMarkShown")
    /** Флаг показа коуч-марка для режима покупки продуктов. */
    private val groceryCoachMarkShownPref = BooleanPreference("wasGroceryCoachMarkShown")
    /** Флаг показа коуч-марка для режима доставки еды. */
    private val foodDeliveryCoachMarkShownPref = BooleanPreference("wasFoodDeliveryCoachMarkShown")
    /** Флаг первого показа новогоднего баннера. */
    private val newYearBannerShownPref = BooleanPreference("newYearBannerFirstShow")

    /**
     * Resets only user-bound data: corp cards, the last payment type, per-city payment types, the
     * confirmed order count and the user name. Coach-mark flags, hint counters, city id and
     * version name are kept.
     */
    override fun clearUserData() {
        corpCardDao.deleteAllCorpCards()
        lastPaymentTypePref.write(null)
        cityDao.resetPaymentTypes()
        // The counter is written as 0 rather than cleared, which gives the same result as the zero
        // default in getOrderConfirmedCount.
        orderConfirmedCountPref.write(0)
        userNamePref.write(null)
    }

    override fun setCityId(value: String?) {
        cityIdPref.write(value)
    }

    /**
     * Null when no city has been set or it was set to null.
     */
    override fun getCityId() = cityIdPref.read()

    override fun setMapMoveCoachMarkShown(value: Boolean) {
        mapMoveCoachMarkShownPref.write(value)
    }

    /**
     * Flags default to false when never written, so every coach mark counts as not yet shown.
     */
    override fun getMapMoveCoachMarkShown() = mapMoveCoachMarkShownPref.read(false) ?: false

    override fun setCashHoldHintsShown(value: Int) {
        cashHoldHintsShownPref.write(value)
    }

    override fun setVersionName(value: String?) {
        versionNamePref.write(value)
    }

    override fun setCargoCoachMarkShown(value: Boolean) {
        cargoCoachMarkShownPref.write(value)
    }

    override fun setBankCardCoachShown(value: Int) {
        bankCardCoachShownPref.write(value)
    }

    /**
     * Takes a non-null name; the stored name is cleared only by clearUserData.
     */
    override fun setUserName(userName: String) {
        userNamePref.write(userName)
    }

    override fun setGroceryCoachMarkShown(value: Boolean) {
        groceryCoachMarkShownPref.write(value)
    }

    override fun setGeoAccessCoachShown(value: Int) {
        geoAccessCoachShownPref.write(value)
    }

    override fun setFoodDeliveryCoachMarkShown(value: Boolean) {
        foodDeliveryCoachMarkShownPref.write(value)
    }

    override fun setOptionsCoachShown(value: Int) {
        optionsCoachShownPref.write(value)
    }

    override fun getPaymentType(): PaymentMethod? {
        // The stored id is matched against PaymentMethod ids. An id that matches no value gives
        // null, and so does an empty preference. The inner return exits getPaymentType directly.
        return lastPaymentTypePref.read()?.let { paymentTypeId ->
            return PaymentMethod.values().firstOrNull { it.id == paymentTypeId }
        }
    }

    override fun setPaymentType(paymentType: PaymentMethod) {
        // Оплата наличными не запоминается
        if (paymentType != PaymentMethod.CASH) {
            lastPaymentTypePref.write(paymentType.id)
        } else {
            // After a cash payment, getPaymentType returns null, not the method saved before.
            lastPaymentTypePref.write(null)
        }
    }

    /**
     * Hint counters read as 0 until first written. Setters store the given count as is; nothing is
     * incremented here.
     */
    override fun getCashHoldHintsShown() = cashHoldHintsShownPref.read() ?: 0

    override fun getBankCardCoachShown() = bankCardCoachShownPref.read() ?: 0

    override fun getGeoAccessCoachShown() = geoAccessCoachShownPref.read() ?: 0

    override fun getOptionsCoachShown() = optionsCoachShownPref.read() ?: 0

    override fun getVersionName() = versionNamePref.read()

    override fun getOrderConfirmedCount() = orderConfirmedCountPref.read() ?: 0

    override fun setOrderConfirmedCount(value: Int) {
        orderConfirmedCountPref.write(value)
    }

    override fun getUserName() = userNamePref.read()

    override fun getCargoCoachMarkShown() = cargoCoachMarkShownPref.read(false) ?: false

    override fun getGroceryCoachMarkShown() = groceryCoachMarkShownPref.read(false) ?: false

    override fun getFoodDeliveryCoachMarkShown() = foodDeliveryCoachMarkShownPref.read(false) ?: false
}
