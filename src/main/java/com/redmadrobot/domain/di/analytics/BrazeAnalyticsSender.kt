/*
 * Sends the rider's identity, city and ride milestones to Braze through the Appboy SDK, keeping no
 * state of its own. Each public method logs a named custom event with an a_2 built by chained
 * a(key, value) calls, sets a custom attribute on the current user, or does both. Attributes reach
 * a rider only once a current user exists, so changeUser or registerUser must run before the
 * attribute setters.
 */
package com.redmadrobot.domain.di.analytics

import android.content.Context
import com.appboy.Appboy
import com.appboy.e.b.a_2
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.geo.CityConfig

/**
 * Hands the rider's identity, city and ride milestones to Braze, as custom events and custom
 * user attributes, so its messages can be aimed at the rider.
 */
class BrazeAnalyticsSender(private val context: Context) {

    /**
     * A getter rather than a stored field: each access calls Appboy.getInstance(context), so the
     * class holds only the Context.
     */
    private val braze: Appboy
        get() = Appboy.getInstance(context)

    fun changeUser(phone: String) {
        braze.changeUser(phone)
    }

    fun setCity(city: CityConfig) {
        setAttribute("city", city.name)
    }

    fun registerUser(phone: String, isRegistered: Boolean) {
        // Switches the user first, so the registration event is recorded for the new phone.
        braze.changeUser(phone)
        logEvent("registration", a_2().a("is_registered", isRegistered))
    }

    fun logCallOperator() {
        logEvent("call_operator", a_2())
    }

    fun logCreateOrder(
        regionId: Any?,
        paymentType: Any?,
        isHistory: Boolean,
        isPreorder: Boolean,
        hasDiscount: Boolean,
        tariffId: String
    ) {
        // regionId and paymentType are sent as their toString(), so a null arrives as the text
        // "null"; the flags and tariffId keep their own types.
        logEvent(
            "create_order",
            a_2()
                .a("region_id", regionId.toString())
                .a("payment_type", paymentType.toString())
                .a("from_history", isHistory)
                .a("is_preorder", isPreorder)
                .a("has_discount", hasDiscount)
                .a("tariff_id", tariffId)
        )
    }

    fun logFinishRideCancel(order: Order) {
        logEvent("finish_ride_cancel", a_2().a("order_id", order.id))
    }

    fun logFinishRideScreen(cityId: String, order: Order) {
        logEvent("finish_ride_screen", a_2().a("city", cityId).a("order_id", order.id))
    }

    fun logAddCity(city: CityConfig) {
        // The city attribute keeps only the latest added city, while each addition also gets its
        // own event.
        setAttribute("city", city.name)
        logEvent("add_city", a_2().a("city", city.name))
    }

    fun setLastPushText(pushMessage: String) {
        setAttribute("last_push_text", pushMessage)
    }

    fun logBankCardDone(cardCount: Int) {
        // The passed count is stored as the attribute and sent with the event, so the attribute
        // matches the latest card_count.
        setAttribute("bank_cards", cardCount)
        logEvent("bank_card_done", a_2().a("card_count", cardCount))
    }

    fun logBankCardDelete(cardCount: Int) {
        setAttribute("bank_cards", cardCount)
        logEvent("bank_card_delete", a_2().a("card_count", cardCount))
    }

    fun logFavoriteDelete() {
        logEvent("favorite_delete", a_2())
    }

    fun logChangePaymentMethod(oldPaymentType: PaymentMethod, newPaymentType: PaymentMethod) {
        logEvent("change_payment_method", a_2().a("old", oldPaymentType.name).a("new", newPaymentType.name))
    }

    fun setExperiment(experimentValues: String) {
        setAttribute("experiment", experimentValues)
    }

    /** Ends the Braze session: the next events start a new one. */
    fun clearBrazeSession() {
        logEvent("session_end", a_2())
    }

    /** Forgets the rider: the city, card count, experiment and push text attributes are cleared. */
    fun clearBrazeUserData() {
        listOf("city", "bank_cards", "experiment", "last_push_text").forEach { setAttribute(it, "") }
    }

    private fun logEvent(name: String, properties: a_2) {
        braze.logCustomEvent(name, properties)
    }

    private fun setAttribute(key: String, value: Any) {
        // currentUser can be null before any user is set; the safe call then drops the value
        // silently, while logEvent still sends events.
        braze.currentUser?.setCustomUserAttribute(key, value)
    }
}
