/*
 * Sends app analytics to Braze as named custom events with a set of properties, and as custom
 * attributes on the current Braze user. Each public log method builds a fresh property object and
 * fills it through the private add helpers. Those helpers supply the user from AuthService, the
 * city from MapController, and the current time. The method then logs the event, mirrors it to
 * Timber, and adjusts counters or attributes on braze.currentUser. changeUser or registerUser
 * should run first so that later events and attributes land on the intended user.
 */
package com.redmadrobot.domain.analytics

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.converter.PhoneHasher
import timber.log.Timber
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Currency

/**
 * Сервис аналитики.
 */
class AnalyticsTracker(
    private val context: Context,
    private val userHolder: AuthService,
    private val cityHolder: MapController) {

    /**
     * A single SDK instance obtained from the application context, shared by every method of this
     * tracker.
     */
    private val braze = com.appboy.Appboy.getInstance(context)

    /**
     * Меняет пользователя.
     */
    fun changeUser(phone: String) {
        // The user is identified to Braze by the value PhoneHasher.hashPhone returns for the
        // phone, not by the phone string itself.
        braze.changeUser(PhoneHasher.hashPhone(phone))
    }

    /**
     * Регистрирует пользователя.
     */
    fun registerUser(phone: String, signUp: Boolean) {
        // changeUser runs before logSignUp so that braze.currentUser inside logSignUp already
        // refers to the newly identified user; swapping the order would attach signup_date and the
        // device attributes to the previous user.
        changeUser(phone)
        if (signUp)
            logSignUp(phone)
    }

    /**
     * Логирует sign_up.
     */
    private fun logSignUp(phone: String) {
        val properties = com.appboy.e.b.a_2()
        addUser(properties)
        addUser(properties, phone)
        braze.logCustomEvent("sign_up", properties)
        // Every event method mirrors the event name to Timber under the "Braze" tag right after
        // logging it.
        Timber.tag("Braze").d("sign_up: ${properties.b()}")

        // Each braze.currentUser?.let block is skipped silently when braze.currentUser returns null.
        braze.currentUser?.let {
            it.setCustomUserAttributeToNow("signup_date")
        }
        // The locale, currency and time-zone attributes are written only on sign-up, not on every
        // changeUser.
        setUserAttributes()
    }

    /**
     * Устанавливает аттрибуты пользователя.
     */
    private fun setUserAttributes() {
        val configuration = context.resources.configuration
        val locale = configuration.locale
        // Null if the locale has no country that Currency supports.
        val currency = try { Currency.getInstance(locale) } catch (e: IllegalArgumentException) { null }

        braze.currentUser?.let {
            // The value is always "Russian", whatever locale was read above.
            it.setCustomUserAttribute("language", "Russian")
            it.setCustomUserAttribute("most_recent_device_locale", locale.toString())
            // Left unset when the locale has no supported currency; setCity writes the same
            // "currency" key from the city config, and whichever call runs later wins.
            currency?.let { c -> it.setCustomUserAttribute("currency", c.currencyCode) }
            // Stores the Joda zone id, such as "Europe/Moscow", of the device default zone at call
            // time.
            it.setCustomUserAttribute("time_zone", DateTimeZone.getDefault().id)
        }
    }

    /**
     * Устанавливает данные города.
     */
    fun setCity(city: CityConfig) {
        val notificationManager = NotificationManagerCompat.from(context)

        braze.currentUser?.let {
            it.setCustomUserAttribute("city", city.regionId)
            it.setCustomUserAttribute("currency", city.currency.toString())
            // Reflects whether app notifications are enabled at the moment setCity runs; it is not
            // refreshed until setCity is called again.
            it.setCustomUserAttribute("push_subscription", notificationManager.areNotificationsEnabled())
        }
    }

    /**
     * Логирует add_city.
     */
    fun logAddCity(selectedCity: CityConfig) {
        // The same regionId is used both as the event's "city" property and as the user's "city"
        // attribute.
        val city = selectedCity.regionId
        val properties = com.appboy.e.b.a_2()
        addUser(properties)
        addCity(properties, city)
        braze.logCustomEvent("add_city", properties)
        Timber.tag("Braze").d("add_city: ${properties.b()}")

        braze.currentUser?.let {
            it.setCustomUserAttribute("city", city)
        }
    }

    /**
     * Устанавливает текст последнего пуш-сообщения.
     */
    fun setLastPushText(pushMessage: String) {
        braze.currentUser?.let {
            it.setCustomUserAttribute("text_last_push", pushMessage)
        }
    }

    /**
     * Логирует create_order.
     */
    fun logCreateOrder(cityId: String, paymentMethod: PaymentMethod, history: Boolean, isPreorder: Boolean, activePromocode: Boolean, rateId: String) {
        val properties = com.appboy.e.b.a_2()
        addUser(properties)
        addDate(properties)
        addCity(properties, cityId)
        // The enum is mapped to a short analytics name by paymentMethodName before it is stored.
        properties.a("payment_method", paymentMethodName(paymentMethod))
        properties.a("history", history)
        properties.a("is_preorder", isPreorder)
        properties.a("active_promocode", activePromocode)
        properties.a("rate_id", rateId)
        braze.logCustomEvent("create_order", properties)
        Timber.tag("Braze").d("create_order: ${properties.b()}")

        braze.currentUser?.let {
            // Adds one per created order; logFinishRideCancel subtracts one, so each cancelled
            // order offsets its creation.
            it.incrementCustomUserAttribute("trip_count")
            it.setCustomUserAttributeToNow("date_last_trip")
        }
    }

    /**
     * Логирует finish_ride_screen.
     */
    fun logFinishRideScreen(cityId: String, order: Order) {
        val properties = com.appboy.e.b.a_2()
        addUser(properties)
        addDate(properties)
        addCity(properties, cityId)
        addOrderProperties(properties, order)
        braze.logCustomEvent("finish_ride_screen", properties)
        Timber.tag("Braze").d("finish_ride_screen: ${properties.b()}")

        braze.currentUser?.let {
            it.incrementCustomUserAttribute("finish_ride_screen_count")
        }
    }

    /**
     * Логирует finish_ride_cancel.
     */
    fun logFinishRideCancel(order: Order) {
        val properties = com.appboy.e.b.a_2()
        addUser(properties)
        addDate(properties)
        // No city is passed here, so addCity falls back to the region of
        // cityHolder.getCurrentOrder().
        addCity(properties)
        addOrderProperties(properties, order)
        braze.logCustomEvent("finish_ride_cancel", properties)
        Timber.tag("Braze").d("finish_ride_cancel: ${properties.b()}")

        braze.currentUser?.let {
            it.incrementCustomUserAttribute("trip_count", -1)
        }
    }

    /**
     * Логирует change_payment_method.
     */
    fun logChangePaymentMethod(oldPaymentType: PaymentMethod, newPaymentType: PaymentMethod) {
        val properties = com.appboy.e.b.a_2()
        addUser(properties)
        addDate(properties)
        addCity(properties)
        // Only the old method goes into the event; the new one is kept as the user's
        // "payment_method" attribute below.
        properties.a("old_payment_method", paymentMethodName(oldPaymentType))
        braze.logCustomEvent("change_payment_method", properties)
        Timber.tag("Braze").d("change_payment_method: ${properties.b()}")

        braze.currentUser?.let {
            it.setCustomUserAttribute("payment_method", paymentMethodName(newPaymentType))
        }
    }

    /**
     * Возвращает название способа оплаты.
     */
    private fun paymentMethodName(paymentMethod: PaymentMethod): String {
        // The when has no else branch, so adding a PaymentMethod value requires a new branch here
        // before the code compiles.
        return when (paymentMethod) {
            PaymentMethod.CASH -> "cash"
            PaymentMethod.SBERBANK -> "sbol"
            PaymentMethod.CORP_CARD -> "corp"
            PaymentMethod.BANK_CARD -> "bank_card"
        }
    }

    /**
     * Логирует call_operator.
     */
    fun logCallOperator() {
        val properties = com.appboy.e.b.a_2()
        addUser(properties)
        addDate(properties)
        addCity(properties)
        braze.logCustomEvent("call_operator", properties)
        Timber.tag("Braze").d("call_operator: ${properties.b()}")
    }

    /**
     * Логирует bank_card_done.
     */
    fun logBankCardDone(bankCardCount: Int) {
        val properties = com.appboy.e.b.a_2()
        addUser(properties)
        addDate(properties)
        addCity(properties)
        // The event carries the caller's count, while the user attribute below is only incremented
        // by one, independent of bankCardCount.
        properties.a("bank_card_count", bankCardCount)
        braze.logCustomEvent("bank_card_done", properties)
        Timber.tag("Braze").d("bank_card_done: ${properties.b()}")

        braze.currentUser?.let {
            it.incrementCustomUserAttribute("bank_card_count")
        }
    }

    /**
     * Логирует bank_card_delete.
     */
    fun logBankCardDelete(bankCardCount: Int) {
        val properties = com.appboy.e.b.a_2()
        addUser(properties)
        addDate(properties)
        addCity(properties)
        properties.a("bank_card_count", bankCardCount)
        braze.logCustomEvent("bank_card_delete", properties)
        Timber.tag("Braze").d("bank_card_delete: ${properties.b()}")

        braze.currentUser?.let {
            it.incrementCustomUserAttribute("bank_card_count", -1)
        }
    }

    /**
     * Логирует address_done.
     */
    fun logAddressDone() {
        // Unlike the order and card events, the address events add no "date" property.
        val properties = com.appboy.e.b.a_2()
        addUser(properties)
        addCity(properties)
        braze.logCustomEvent("address_done", properties)
        Timber.tag("Braze").d("address_done: ${properties.b()}")

        braze.currentUser?.let {
            it.incrementCustomUserAttribute("address_count")
        }
    }

    /**
     * Логирует address_delete.
     */
    fun logAddressDelete() {
        val properties = com.appboy.e.b.a_2()
        addUser(properties)
        addCity(properties)
        braze.logCustomEvent("address_delete", properties)
        Timber.tag("Braze").d("address_delete: ${properties.b()}")

        braze.currentUser?.let {
            it.incrementCustomUserAttribute("address_count", -1)
        }
    }

    /**
     * Добавляет пользователя; если он не передан, берется из [userHolder].
     */
    private fun addUser(properties: com.appboy.e.b.a_2, user: String? = null) {
        (user ?: userHolder.getLocale())?.let {
            // Runs only when user or userHolder.getLocale() is non-null, and an explicit user
            // wins; with both null, the "user" key is left out entirely.
            properties.a("user", it)
        }
    }

    private fun formatDate(time: DateTime): String {
        // Prints minute precision with no seconds and a numeric offset such as +0300, in the JVM
        // default time zone.
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mmZ").print(time.millis)
    }

    private fun addDate(properties: com.appboy.e.b.a_2) {
        // The timestamp is taken when the event is built, not when the SDK sends it.
        val time = DateTime.now()
        properties.a("date", formatDate(time))
    }

    /**
     * Добавляет город; если он не передан, берется из [cityHolder].
     */
    private fun addCity(properties: com.appboy.e.b.a_2, city: String? = null) {
        // cityHolder is consulted only when city is null, so callers with an explicit id do not
        // depend on a current order being present.
        properties.a("city", city ?: cityHolder.getCurrentOrder().regionId)
    }

    private fun addOrderProperties(properties: com.appboy.e.b.a_2, order: Order) {
        properties.a("is_preorder", order.isPreOrder)
        // A null discount counts as 0, so for example a discount of 150 gives true while null or 0
        // gives false.
        properties.a("active_promocode", (order.promoDiscount ?: 0) > 0)
        // A missing tariff or tariff id is sent as an empty string, so the key is always present.
        properties.a("rate_id", order.tariff?.id?.toString() ?: "")
        // The payment method comes from the order's fastenOrderState, mapped through
        // paymentMethodName.
        properties.a("payment_method", paymentMethodName(order.fastenOrderState.paymentType))
    }

    fun setExperiment(experiment: String) {
        // Like the other attribute setters, this does nothing when no Braze user is current.
        braze.currentUser?.let {
            it.setCustomUserAttribute("experiment", experiment)
        }
    }

    companion object
}
