/*
 * Turns user actions and order progress in the taxi app into analytics events: sign-in, address
 * picking, order confirmation and creation, ride stages, cancellation, reviews, bank cards,
 * notifications, promo banners and geolocation prompts. Most methods build an EventParams chain
 * and pass its getParams() result to Analytics.trackEvent, sometimes with a Destination or with
 * tags taken from freudPluginsTags. The bank-card, promocode and finished-screen methods send a
 * JSONObject straight to Amplitude instead, and several methods also forward to
 * BrazeAnalyticsSender or the Facebook logger. Private helpers at the end supply the shared
 * labels: the city fallback from the current order, the payment method, the order options JSON,
 * the discount, and rounded time deltas. Two pieces of state are shared: a lazily cached GPS
 * check, and the last bank-card input source, which trackBankCardInputScreen must set before the
 * other bank-card events read it.
 */
package com.redmadrobot.domain.di

import android.content.Context
import android.os.Bundle
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import com.facebook.appevents.AppEventsLogger
import com.google.gson.Gson
import com.google.gson.JsonPrimitive
import com.redmadrobot.analytics.Analytics
import com.redmadrobot.analytics.destination.Destination
import com.redmadrobot.taxi.contact.CommunicationType
import com.redmadrobot.geo.CityConfig
import com.redmadrobot.geo.GeoService
import com.redmadrobot.geo.MapProvider
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.OrderStatus
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.PlaceKind
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.converter.PhoneHasher
import com.redmadrobot.domain.di.analytics.BrazeAnalyticsSender
import com.redmadrobot.domain.filter.OrderFilter
import com.redmadrobot.domain.exception.TwoGisSearchException
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.order.TripInfo
import logging.log.Logger
import org.joda.time.DateTime
import org.joda.time.DateTimeConstants
import org.joda.time.format.DateTimeFormat
import org.json.JSONObject
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * The context is used only to build the Facebook logger and the GPS check. cityHolder is read only
 * by orCurrent, which falls back to the current order's region when a caller passes no city.
 * freudPluginsTags is indexed by AnalyticsService to pick the tags that route or exclude an event.
 */
class AnalyticsTracker(
    context: Context,
    private val brazeAnalyticsSender: BrazeAnalyticsSender,
    private val freudPluginsTags: AnalyticsTags,
    private val cityHolder: MapController
) {

    /**
     * The Facebook logger is created once per tracker. It is used only by trackUserRegistration
     * and trackSendOrder.
     */
    private val facebookLogger = AppEventsLogger.newLogger(context)
    /**
     * lazy runs the GpsProviderCheck initializer on the first read of isAmplitudeEnabled and keeps
     * that result for the life of this tracker. Later "geolocation" labels therefore repeat the
     * first answer, even if the checked state changes afterwards.
     */
    private val enabledLazy = lazy(GpsProviderCheck(context))
    /**
     * Only trackBankCardInputScreen writes this field, and bankCardSourceName reads it. Reading a
     * lateinit property before its first write throws UninitializedPropertyAccessException. So
     * trackBankCardInput and trackBankCardAdd need a prior trackBankCardInputScreen, and they
     * report the source from the most recent one.
     */
    private lateinit var bankCardInputScreenSource: BankCardInputSource

    fun trackOptionsScreen(cityId: String) {
        // The city id is sent as given. Unlike cityParams, there is no fallback to the current
        // order's region when it is blank.
        Analytics.trackEvent("options_screen", EventParams().putLowerCaseString("city", cityId).getParams())

    }

    /** вкладка опции**/
    fun trackCloseOptions(cityId: String, createOrderState: CreateOrderState) {
        // "options" holds the JSON string from orderOptionsJson. That string keeps only the
        // options that are switched on and non-null, so two states with the same enabled options
        // give the same value.
        Analytics.trackEvent(
            "close_options",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("options", orderOptionsJson(createOrderState)).getParams()
        )
    }

    /**
     * order_status is the raw OrderStatus here, not the orderStage mapping that the cancel events
     * use. For a non-preorder, formatDateTime turns the null time into an empty string.
     */
    fun trackCreateAnotherOrder(cityId: String, orderId: String, orderStatusType: OrderStatus, preOrderTime: DateTime?) {
        Analytics.trackEvent(
            "create_another_order",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", orderId)
                .putEnum("order_status", orderStatusType)
                .putLowerCaseString("preorder_time", formatDateTime(preOrderTime))
                .getParams()
        )
    }
    fun trackChangePreorderTime(cityId: String, preOrderDate: DateTime) {
        Analytics.trackEvent(
            "change_preorder_time",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("preorder_time", formatDateTime(preOrderDate))
                .getParams()
        )
    }

    fun trackMenuScreen(cityId: String) {
        // A blank city becomes the literal "stop" right away. This does not use orCurrent, so the
        // current order's region is never consulted for this event.
        val params = EventParams()
            .putLowerCaseString("city", if (cityId.isBlank()) "stop" else cityId)

        Analytics.trackEvent("menu_screen", params.getParams())
    }

    /**
     * errorNumber and orderId may be null and go to putNumber and putLowerCaseString unchanged;
     * here they are not replaced by "none".
     */
    fun trackHelpScreen(cityId: String, orderId: String?, success: Boolean, errorNumber: Int?) {
        Analytics.trackEvent(
            "help_screen",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", orderId)
                .putBoolean("success", success)
                .putNumber("error_number", errorNumber)
                .getParams()
        )
    }

    fun trackProblemScreen(cityId: String, orderId: String?, reportType: EntrySource) {
        Analytics.trackEvent(
            "problem_screen",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", orderId)
                .putEnum("report_type", reportType)
                .getParams()
        )
    }

    /**
     * Same keys as problem_screen; only the event name differs, so a change to one payload usually
     * belongs in the other too.
     */
    fun trackProblemReport(cityId: String, orderId: String?, reportType: EntrySource) {
        Analytics.trackEvent(
            "problem_report",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", orderId)
                .putEnum("report_type", reportType)
                .getParams()
        )
    }

    fun trackProblemReportSend(
        cityId: String,
        orderId: String?,
        reportType: EntrySource,
        success: Boolean,
        errorNumber: Int?,
        reason: String?,
        isLastOrder: Boolean?
    ) {
        // The free-text reason goes under "key". isLastOrder may be null and is passed through as
        // it is.
        Analytics.trackEvent(
            "problem_report_send",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", orderId)
                .putEnum("report_type", reportType)
                .putBoolean("success", success)
                .putNumber("error_number", errorNumber)
                .putLowerCaseString("key", reason)
                .putBoolean("is_last_order", isLastOrder)
                .getParams()
        )
    }

    fun trackHelpAllTripsScreen(cityId: String, source: SupportScreen) {
        Analytics.trackEvent(
            "help_all_trips_screen",
            EventParams().putLowerCaseString("city", cityId).putEnum("source", source).getParams()
        )
    }

    fun trackTripProblemDetails(cityId: String, orderId: String, source: SupportScreen) {
        Analytics.trackEvent(
            "trip_problem_details",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", orderId)
                .putEnum("source", source).getParams()
        )
    }

    /**
     * Braze receives the phone as given, while Amplitude's user id is set to the PhoneHasher
     * result. Both are updated in the same call, so they stay tied to the same login.
     */
    fun setUserPhone(phone: String) {
        brazeAnalyticsSender.changeUser(phone)
        Amplitude.getInstance().setUserId(PhoneHasher.hashPhone(phone))
    }

    fun setUserCity(city: CityConfig) {
        brazeAnalyticsSender.setCity(city)
    }

    fun trackLogout() {
        brazeAnalyticsSender.logCallOperator()
    }

    /**
     * Reports the moment a car is assigned. The payment label comes from paymentMethodOf, with the
     * order's derived payment type and the tariff's auto-payment flag (true when the tariff is
     * missing).
     */
    fun trackOrderCarFound(
        cityId: String,
        order: Order,
        orderId: String?,
        isPreOrder: Boolean,
        orderCreation: DateTime? = null,
        orderFound: DateTime? = null,
        isSilentRecirculator: Boolean = false
    ) {
        // A whole-second gap, rounded. For example, a creation at t and a find at t+90.6 s gives
        // 91. It is null, and is reported as "none", when either timestamp is missing.
        val durationFromOrder = secondsBetween(orderCreation, orderFound)

        // For a bank-card order whose tariff is null, the ?: true default makes the label
        // BANK_AUTO rather than BANK_BUTTON.
        Analytics.trackEvent(
            "order_car_found",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", orderId)
                .putEnum(
                    "payment_method",
                    paymentMethodOf(order.paymentTypeForOrder, order.tariff?.isAutoBankCardPaymentAvailable ?: true)
                )
                .putBoolean("is_preorder", isPreOrder)
                .putLowerCaseString("duration_from_order", durationFromOrder?.toString() ?: "none")
                .putBoolean("recirculator", isSilentRecirculator)
                .getParams()
        )
    }

    fun trackOrderCarArrive(
        cityId: String,
        order: Order,
        orderId: String?,
        isPreOrder: Boolean,
        etaTimeAtConfirm: Int? = null,
        orderCreation: DateTime? = null,
        orderFound: DateTime? = null,
        carArrived: DateTime? = null,
        isSilentRecirculator: Boolean
    ) {
        // Minutes from order creation to car arrival. The next line measures from the car being
        // found to arrival instead. Both are rounded by minutesBetween and are null if either end
        // is missing.
        val orderFoundDelta = minutesBetween(orderCreation, carArrived)
        val orderToCarFoundDelta = minutesBetween(orderFound, carArrived)
        // Example with an ETA of 5: a delta of 5 gives true and a delta of 6 gives false. If the
        // ETA is null the result is null. If the ETA is set but the delta is null the result is
        // false rather than null, so it is reported as "false", not "none".
        val isEtaPrecise = etaTimeAtConfirm?.let { orderFoundDelta != null && etaTimeAtConfirm == orderFoundDelta }
        // True when the ETA is within 2 minutes of the actual delta. With an ETA of 5, deltas of 3
        // to 7 give true and 8 gives false. The result is null unless both numbers exist.
        val isEtaRobust = if (etaTimeAtConfirm != null && orderFoundDelta != null)
            abs(etaTimeAtConfirm - orderFoundDelta) <= 2
        else null

        Analytics.trackEvent(
            "order_car_arrive",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", orderId)
                .putBoolean("is_preorder", isPreOrder)
                .putEnum(
                    "payment_method",
                    paymentMethodOf(order.paymentTypeForOrder, order.tariff?.isAutoBankCardPaymentAvailable ?: true)
                )
                .also {
                    // Silent recirculator rides leave out all four timing keys. The puts inside
                    // also are discarded as return values, so these keys reach the event only
                    // because EventParams is changed in place.
                    if (!isSilentRecirculator) {
                        it
                            .putLowerCaseString("create_time_delta", orderFoundDelta?.toString() ?: "none")
                            .putLowerCaseString("found_time_delta", orderToCarFoundDelta?.toString() ?: "none")
                            .putLowerCaseString("eta_precise", isEtaPrecise?.toString() ?: "none")
                            .putLowerCaseString("eta_robust", isEtaRobust?.toString() ?: "none")
                    }
                }
                .getParams()
        )
    }

    /**
     * cityParams(null) uses the current order's region or "none". A null or blank order id is sent
     * as "none", and orEmpty is only there to satisfy the non-null type.
     */
    fun trackOrderCarRides(order: Order) {
        Analytics.trackEvent(
            "order_car_rides",
            cityParams(null)
                .putLowerCaseString(
                    "order_id",
                    if (order.id.isNullOrBlank()) "none" else order.id.orEmpty()
                )
                .putBoolean("is_preorder", order.isPreOrder)
                .putBoolean("is_multiple_points", order.hasIntermediateStops)
                .putEnum(
                    "payment_method",
                    paymentMethodOf(order.paymentTypeForOrder, order.tariff?.isAutoBankCardPaymentAvailable ?: true)
                )
                .getParams()
        )
    }

    fun trackPhoneScreen() {
        Analytics.trackEvent("phone_screen")
    }

    fun trackPhoneEntered(success: Boolean) {
        Analytics.trackEvent("phone_entered", success.successParams())
    }

    /**
     * The when is used as a value, so it must cover every CommunicationType. Adding a new value
     * stops compilation here until a label is chosen.
     */
    fun trackTypeKodSelected(authType: CommunicationType) {
        val type = when (authType) {
            CommunicationType.SMS -> "sms"
            CommunicationType.PHONE_CALL -> "call"
        }
        Analytics.trackEvent(
            "type_kod_selected",
            EventParams().putLowerCaseString("type", type).getParams()
        )
    }

    /**
     * The event is sent for both outcomes, but the Braze user is registered only after a
     * successful code entry.
     */
    fun trackCodeEntered(success: Boolean, phone: String, isRegistered: Boolean) {
        Analytics.trackEvent("code_entered", success.successParams())
        if (success) brazeAnalyticsSender.registerUser(phone, isRegistered)
    }

    fun trackCodeResend(success: Boolean) {
        Analytics.trackEvent("code_resend", success.successParams())
    }

    /**
     * amountCars and eta arrive already formatted as strings and are forwarded unchanged under
     * "amount_cars" and "ETA".
     */
    fun trackFromScreen(
        cityId: String,
        mapBackground: String,
        geoServiceType: String,
        /**   Количество машин в данной точке.*/
        amountCars: String,
        /** Время подачи ближайшего авто. **/
        eta: String,
        geoServiceResponse: Boolean
    ) {
        // "geolocation" comes from the cached GPS check, not from a live query.
        // geo_service_response becomes "address_ok" or "not_found".
        Analytics.trackEvent(
            "from_screen",
            cityParams(cityId)
                .putLowerCaseString("map_background", mapBackground)
                .putLowerCaseString("geo_service_type", geoServiceType)
                .putLowerCaseString("geolocation", geolocationState())
                .putLowerCaseString("amount_cars", amountCars)
                .putLowerCaseString("ETA", eta)
                .putLowerCaseString("geo_service_response", geoServiceResponse.addressFoundLabel())
                .getParams()
        )
    }

    fun trackFromEdit(
        cityId: String,
        geoServiceType: String,
        geoPoint: FullInfoPoint?
    ) {
        // The geocoder counts as successful here when geoPoint is non-null.
        Analytics.trackEvent(
            "from_edit",
            cityParams(cityId)
                .putLowerCaseString("geo_service_type", geoServiceType)
                .putLowerCaseString("geolocation", geolocationState())
                .putLowerCaseString("geo_service_response", (geoPoint != null).addressFoundLabel())
                .getParams()
        )
    }

    fun trackFromScreenSession(
        cityId: String,
        hasFavorites: Boolean?,
        defaultPaymentType: PaymentMethod
    ) {
        // has_favorites goes through availabilityOf, so null becomes UNKNOWN rather than being
        // dropped. The default payment goes through paymentTypeGroup, which merges the two
        // card-payment variants into BANK.
        Analytics.trackEvent(
            "from_screen_session",
            addFavoritesAndPayment(
                cityParams(cityId),
                hasFavorites,
                defaultPaymentType
            ).getParams()
        )
    }

    fun trackFromRouteTo(
        selectSourceType: AddressSource,
        cityId: String,
        mapBackground: String,
        geoServiceType: String,
        eventData: TripInfo
    ) {
        // route_type is the AddressSource constant itself, placed after the city key by
        // enumParams.
        Analytics.trackEvent(
            "from_route_to",
            selectSourceType.enumParams("route_type", cityId)
                .putLowerCaseString("map_background", mapBackground)
                .putLowerCaseString("geo_service_type", geoServiceType)
                .putLowerCaseString("geolocation", geolocationState())
                .putLowerCaseString("amount_cars", eventData.amountCars)
                .putLowerCaseString("ETA", eventData.etaForAnalytics)
                .also {
                    // Only map-picked routes get the three pick keys. They are filled from
                    // durationSeconds, carCount and seatCount in that order. The block's result is
                    // discarded, so these keys rely on EventParams being changed in place.
                    if (selectSourceType.isMap()) it
                        .putNumber("pick_time", eventData.durationSeconds)
                        .putNumber("pick_count_address", eventData.carCount)
                        .putNumber("pick_count_not_found", eventData.seatCount)
                }
                .getParams()
        )
    }

    fun trackToRouteMapConfirm(
        cityId: String,
        mapBackground: String,
        geoServiceType: String,
        /**   Количество машин в финальной точке.*/
        amountCars: String,
        /** Время подачи ближайшего авто в финальной точке. **/
        eta: String,
        pickTime: Int?,
        pickCountAddress: Int?,
        pickCountNotFound: Int?
    ) {
        // The three pick counters are nullable and are passed to putNumber as they are.
        Analytics.trackEvent(
            "to_route_map_confirm",
            cityParams(cityId)
                .putLowerCaseString("map_background", mapBackground)
                .putLowerCaseString("geo_service_type", geoServiceType)
                .putLowerCaseString("amount_cars", amountCars)
                .putLowerCaseString("ETA", eta)
                .putNumber("pick_time", pickTime)
                .putNumber("pick_count_address", pickCountAddress)
                .putNumber("pick_count_not_found", pickCountNotFound)
                .getParams()
        )
    }

    fun trackFromRateChange(cityId: String) {
        Analytics.trackEvent("from_rate_change", cityParams(cityId).getParams())
    }

    /**
     * The "changed" key carries the isCardPaymentAvailable argument.
     */
    fun trackRateChanged(isCardPaymentAvailable: Boolean, cityId: String) {
        Analytics.trackEvent(
            "rate_changed",
            cityParams(cityId).putBoolean("changed", isCardPaymentAvailable).getParams()
        )
    }

    fun trackToScreen(cityId: String, paymentType: PaymentMethod) {
        // default_payment is the raw PaymentMethod here. from_screen_session sends the grouped
        // PaymentType instead, so the same key can hold different value sets across events.
        Analytics.trackEvent("to_screen", paymentType.enumParams("default_payment", cityId).getParams())
    }

    fun trackToRouteListConfirm(
        selectSourceType: AddressSource,
        cityId: String,
        geoServiceType: GeoService,
        addressType: AddressType?,
        orientirId: Int?,
        enterTextLength: Int?,
        requestsCount: Int?,
        position: Int?,
        requestTime: Int?,
        gisItemsCount: Int?,
        enterText: String?
    ) {
        // Only search-sourced routes send the typing details (length, backspaces, suggestion
        // position, text, time and total). Every other source sends enter_time and suggest_total
        // as 0 and no other typing keys. let returns whichever params the branch built, so the
        // chain continues in both cases.
        Analytics.trackEvent(
            "to_route_list_confirm",
            selectSourceType.enumParams("route_type", cityId)
                .let { params ->
                    if (selectSourceType.isSearch()) params
                        .putNumber("enter_length", enterTextLength)
                        .putNumber("backspace_count", requestsCount)
                        .putNumber("suggest_pos", position)
                        .putLowerCaseString("enter_string", enterText)
                        .putNumber("enter_time", requestTime)
                        .putNumber("suggest_total", gisItemsCount)
                    else params
                        .putNumber("enter_time", 0)
                        .putNumber("suggest_total", 0)
                }
                .putEnum("object_type", addressType.objectTypeOf())
                .putLowerCaseString(
                    "geo_service_type",
                    geoServiceType.type
                )
                .putLowerCaseString(
                    "search_input",
                    geoServiceType.searchInputType()
                )
                .putNumber("object_id", orientirId)
                .getParams()
        )
    }

    fun trackToShortcutSelected() {
        Analytics.trackEvent("to_shortcut_selected", cityParams(null).getParams())
    }

    fun trackFromRouteListConfirm(
        selectSourceType: AddressSource,
        cityId: String,
        geoServiceType: GeoService,
        addressType: AddressType?,
        orientirId: Int?,
        enterTextLength: Int?,
        requestsCount: Int?,
        position: Int?,
        requestTime: Int?,
        gisItemsCount: Int?,
        enterText: String?
    ) {
        // This is the reverse of the destination event: favorite and history picks get no typing
        // keys, and every other source, map included, gets all six. No zero defaults are sent
        // here.
        Analytics.trackEvent(
            "from_route_list_confirm",
            selectSourceType.enumParams("route_type", cityId)
                .let { params ->
                    if (selectSourceType.isFavorite() || selectSourceType.isHistory()) params
                    else params
                        .putNumber("enter_length", enterTextLength)
                        .putNumber("backspace_count", requestsCount)
                        .putNumber("suggest_pos", position)
                        .putNumber("enter_time", requestTime)
                        .putNumber("suggest_total", gisItemsCount)
                        .putLowerCaseString("enter_string", enterText)
                }
                .putEnum("object_type", addressType.objectTypeOf())
                .putLowerCaseString(
                    "geo_service_type",
                    geoServiceType.type
                )
                .putLowerCaseString(
                    "search_input",
                    geoServiceType.searchInputType()
                )
                .putNumber("object_id", orientirId)
                .getParams()
        )
    }

    fun trackShowEnteredAddresses() {
        Analytics.trackEvent("show_entered_addresses")
    }

    fun trackToMap(cityId: String) {
        Analytics.trackEvent("to_map", cityParams(cityId).getParams())
    }

    fun trackToBack(cityId: String) {
        Analytics.trackEvent("to_back", cityParams(cityId).getParams())
    }

    fun trackConfirmScreen(
        city: CityConfig,
        orderState: CreateOrderState,
        orderEventParams: OrderFilter,
        newEta: Boolean,
        newKindTariff: Boolean
    ) {

        // orderBaseParams supplies the city, order and filter keys. fast_confirm is taken from
        // orderEventParams.preorder.
        Analytics.trackEvent(
            "confirm_screen",
            city.orderBaseParams(orderState, orderEventParams)
                .putBoolean("new_eta", newEta)
                .putBoolean("fast_confirm", orderEventParams.preorder)
                .putBoolean("new_kind_tarif", newKindTariff)
                .getParams()
        )
    }


    fun trackCreateOrder(
        state: CreateOrderState,
        result: Boolean,
        city: CityConfig,
        errorNumber: Int,
        orderId: String?,
        orderEventParams: OrderFilter
    ) {
        // "points" is the number of entries in addressTo. "is_preorder" is true exactly when a
        // preorder time is set.
        Analytics.trackEvent(
            "create_order",
            city.orderBaseParams(state, orderEventParams)
                .putNumber("error_number", errorNumber)
                .putLowerCaseString("order_id", orderId ?: "none")
                .putNumber("points", state.addressTo.size)
                .putBoolean("fast_confirm", orderEventParams.preorder)
                .putBoolean("is_preorder", state.preOrderTime != null)
                .putLowerCaseString("tarif_name", state.tariff?.name)
                .getParams()
        )

        // Braze hears of the order only when creation succeeded. The discount flag is
        // orderDiscount > 0, so a 0.99-rouble gap, truncated to 0, counts as no discount. A
        // missing tariff id is sent as an empty string.
        if (result) {
            val orderDiscount = orderDiscount(state)
            brazeAnalyticsSender.logCreateOrder(
                city.regionId,
                state.paymentType,
                orderEventParams.history,
                state.preOrderTime != null,
                orderDiscount > 0,
                state.tariff?.id?.toString() ?: ""
            )
        }
    }

    fun trackCreateOrderButton(state: CreateOrderState, city: CityConfig, orderEventParams: OrderFilter) {
        Analytics.trackEvent(
            "create_order_button",
            city.orderBaseParams(state, orderEventParams)
                .getParams()
        )
    }

    fun trackConfirmActionStart(state: CreateOrderState, city: CityConfig, orderEventParams: OrderFilter) {
        // Same payload as create_order_button, but handed to trackEventExcludingTags with the tag
        // stored under AMPLITUDE.
        Analytics.trackEventExcludingTags(
            "confirm_action_start",
            city.orderBaseParams(state, orderEventParams)
                .getParams(),
            freudPluginsTags[AnalyticsService.AMPLITUDE]
        )
    }

    fun trackConfirmBack(cityId: String) {
        Analytics.trackEvent("confirm_back", cityParams(cityId).getParams())
    }

    /**
    amount_cars - количество найденных машин
     */
    fun trackOrderCancel(
        cityId: String,
        success: Boolean,
        orderStatusType: OrderStatus,
        order: Order,
        cancelReasonType: CancelReason,
        clientReason: String?,
        successStageAtFindCarFragment: Int?,
        isNewDesign: Boolean,
        amountCars: Int
    ) {
        // order_status goes through orderStage, so statuses outside the six mapped ones arrive as
        // null. "promocode" is always the literal "none", and amountCars counts the cars found.
        Analytics.trackEvent(
            "order_cancel",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putBoolean("success", success)
                .putEnum("order_status", orderStatusType.orderStage())
                .putLowerCaseString("order_id", order.id)
                .putEnum("cancel_reason", cancelReasonType)
                .putLowerCaseString("other_text", clientReason)
                .putNumber("position", successStageAtFindCarFragment)
                .putLowerCaseString("promocode", "none")
                .putBoolean("new_animation", isNewDesign)
                .putNumber("amount_cars", amountCars)
                .getParams()
        )

        // Braze is told about the cancellation whether or not success is true.
        brazeAnalyticsSender.logFinishRideCancel(order)
    }

    fun trackOrderCancelScreen(
        cityId: String,
        orderId: String?,
        orderStatusType: OrderStatus
    ) {
        // A null order id becomes "none". These three cancel-screen events share the orderStage
        // mapping.
        Analytics.trackEvent(
            "order_cancel_screen",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", orderId ?: "none")
                .putEnum("order_status", orderStatusType.orderStage())
                .getParams()
        )
    }

    fun trackOrderCancelButton(
        cityId: String,
        orderId: String?,
        orderStatusType: OrderStatus,
        isNewDesign: Boolean,
        amountCars: Int
    ) {
        Analytics.trackEvent(
            "order_cancel_button",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", orderId ?: "none")
                .putEnum("order_status", orderStatusType.orderStage())
                .putBoolean("new_animation", isNewDesign)
                .putNumber("amount_cars", amountCars)
                .getParams()
        )
    }

    fun trackOrderCancelScreenClose(
        cityId: String,
        orderId: String?,
        orderStatusType: OrderStatus
    ) {
        Analytics.trackEvent(
            "order_cancel_screen_close",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", orderId ?: "none")
                .putEnum("order_status", orderStatusType.orderStage())
                .getParams()
        )
    }

    fun trackOrderReview(
        cityId: String,
        success: Boolean,
        mark: Int?,
        otherText: String?,
        orderId: String?
    ) {
        // A missing mark is sent as -1. otherText is reported under the error_message key.
        Analytics.trackEvent(
            "order_review",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putBoolean("success", success)
                .putLowerCaseString("order_id", orderId ?: "none")
                .putNumber("mark", mark ?: -1)
                .putLowerCaseString("error_message", otherText)
                .getParams()
        )
    }

    fun trackOrderDetail(cityId: String, orderStatusType: OrderStatus) {
        // These four route and detail events send only the city and the mapped order stage, built
        // by orderStatusCity.
        Analytics.trackEvent(
            "order_detail",
            orderStatusCity(cityId, orderStatusType).getParams()
        )
    }

    fun trackRouteChange(cityId: String, orderStatusType: OrderStatus) {
        Analytics.trackEvent(
            "route_change",
            orderStatusCity(cityId, orderStatusType).getParams()
        )
    }

    fun trackRouteChangeConfirm(cityId: String, orderStatusType: OrderStatus) {
        Analytics.trackEvent(
            "route_change_confirm",
            orderStatusCity(cityId, orderStatusType).getParams()
        )
    }

    fun trackRouteChangeCancel(cityId: String, orderStatusType: OrderStatus) {
        Analytics.trackEvent(
            "route_change_cancel",
            orderStatusCity(cityId, orderStatusType).getParams()
        )
    }

    fun trackHistoryScreen(cityId: String, isHistoryEmpty: Boolean) {
        Analytics.trackEvent(
            "history_screen",
            cityParams(cityId)
                .putBoolean("empty_history", isHistoryEmpty)
                .getParams()
        )
    }

    /**
     * reorderType maps true to FORWARD and false to BACKWARD.
     */
    fun trackReorder(cityId: String, reorderType: Boolean) {
        Analytics.trackEvent(
            "reorder",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putEnum("reorder_type", reorderType.reorderType())
                .getParams()
        )
    }

    fun trackFavoriteScreen(cityId: String, hasSavedAddressBoolean: Boolean) {
        Analytics.trackEvent(
            "favorite_screen",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putBoolean("favorite_addresses", hasSavedAddressBoolean)
                .getParams()
        )
    }

    fun trackAddressClick(cityId: String) {
        Analytics.trackEvent("address_click", cityParams(cityId).getParams())
    }

    fun trackCitySelected(
        isFistCitySelect: Boolean,
        citySelectType: OrderSearchMode,
        selectedCity: CityConfig,
        isMenu: Boolean,
        geoEnabled: Boolean
    ) {

        // "geolocation" is "enabled" only when both the cached GPS check and geoEnabled are true.
        Analytics.trackEvent(
            "city_selected",
            EventParams()
                .putLowerCaseString("geolocation", cityGeolocationState(geoEnabled))
                .apply {
                    // A menu selection sends only source=menu. Otherwise the select type and the
                    // first-selection flag are sent. Inside apply the put results are ignored,
                    // which relies on in-place mutation.
                    if (isMenu) putLowerCaseString("source", "menu")
                    else {
                        putEnum("select_type", citySelectType)
                        putBoolean("first_selection", isFistCitySelect)
                    }
                }
                .getParams()
        )
        // The Braze city log happens for every selection, from the menu or otherwise.
        brazeAnalyticsSender.logAddCity(selectedCity)
    }

    fun trackSuggestedCity(cityId: String?) {
        // geolocation and city_selected are fixed labels. The city key is added only for a
        // non-null id, and a blank id is not filtered out.
        Analytics.trackEvent(
            "suggested_city",
            EventParams()
                .putLowerCaseString("geolocation", "enabled")
                .putLowerCaseString("city_selected", "false")
                .apply {
                    if (cityId != null)
                        putLowerCaseString("city", cityId)
                }
                .getParams()
        )
    }

    fun trackPushMessage(pushMessage: String) {
        brazeAnalyticsSender.setLastPushText(pushMessage)
    }

    fun trackCityMenu(cityId: String) {
        Analytics.trackEvent(
            "city_menu",
            cityParams(cityId).getParams()
        )
    }

    /** Экран заказа**/
    fun trackOrderScreen(cityId: String) {
        Analytics.trackEvent(
            "order_screen",
            cityParams(cityId)
                .getParams()
        )
    }

    fun trackOrderFinishedScreen(
        cityId: String,
        order: Order
    ) {
        Analytics.trackEvent(
            "order_finished_screen",
            EventParams()
                .putLowerCaseString("city", cityId)
                .putLowerCaseString("order_id", order.id)
                .putLowerCaseString("promocode", "none")
                .getParams()
        )
        brazeAnalyticsSender.logFinishRideScreen(
            cityId,
            order
        )
    }


    fun trackOrdersListScreen(cityId: String) {
        Analytics.trackEvent(
            "orders_list_screen",
            cityParams(cityId)
                .getParams()
        )
    }

    fun trackBankCardScreen(cityId: String) {
        Analytics.trackEvent(
            "bank_card_screen",
            cityParams(cityId)
                .getParams()
        )
    }

    /**
     * The source must be stored before the JSON is built, because bankCardSourceName reads the
     * field rather than the argument.
     */
    fun trackBankCardInputScreen(cityId: String, source: BankCardInputSource) {
        bankCardInputScreenSource = source
        Amplitude.getInstance()
            .logEvent("bank_card_input_screen", JSONObject().also { json ->
                json.put("city", cityId)
                json.put("source", bankCardSourceName())
            })
    }

    /**
     * Depends on an earlier trackBankCardInputScreen for the source label; without one,
     * bankCardSourceName throws.
     */
    fun trackBankCardInput(cityId: String) {
        Amplitude.getInstance()
            .logEvent("bank_card_input", JSONObject().also { json ->
                json.put("city", cityId)
                json.put("source", bankCardSourceName())
            })
    }

    /**
     * On failure the error text is added. On success Braze gets the new card count, and the error
     * key is never set.
     */
    fun trackBankCardAdd(cityId: String, success: Boolean, error: String?, cardCount: Int) {
        Amplitude.getInstance()
            .logEvent("bank_card_add", JSONObject().also { json ->
                json.put("city", cityId)
                json.put("source", bankCardSourceName())
                json.put("success", success)
                if (!success) json.put("error", error)
            })

        if (success) brazeAnalyticsSender.logBankCardDone(cardCount)
    }

    fun trackBankCardScreenResult(
        cityId: String, success: Boolean, error: String?, cardCount: Int, available: Boolean
    ) {
        // Uses the same event name as trackBankCardScreen but goes straight to Amplitude with
        // result keys. card_count and payment_available are sent only on success, and error only
        // on failure.
        Amplitude.getInstance().logEvent("bank_card_screen", JSONObject().also { json ->
            json.put("city", cityId)
            json.put("success", success)
            if (!success) json.put("error", error)
            else {
                json.put("card_count", cardCount)
                json.put("payment_available", available)
            }
        })
    }

    /**
     * On success card_count is sent and Braze is updated with the same count; on failure only the
     * error is sent.
     */
    fun trackBankCardDelete(cityId: String, success: Boolean, error: String?, cartCount: Int) {
        Amplitude.getInstance().logEvent("bank_card_delete", JSONObject().also { json ->
            json.put("city", cityId)
            json.put("success", success)
            if (!success) json.put("error", error)
            else json.put("card_count", cartCount)
        })
        if (success) brazeAnalyticsSender.logBankCardDelete(cartCount)
    }

    //hold,pay
    fun trackBankCardError(cityId: String, source: BankCardErrorSource, error: String?) {
        // The when covers both BankCardErrorSource values, so a new value must get a label here
        // before this compiles.
        Amplitude.getInstance().logEvent("bank_card_error", JSONObject().also { json ->
            json.put("city", cityId)
            json.put("source", when (source) {
                BankCardErrorSource.PAY -> "pay"
                BankCardErrorSource.HOLD -> "hold"
            })
            json.put("error", error)
        })
    }



    fun trackExternalPromocodeEnter(cityId: String) {
        Amplitude.getInstance().logEvent("external_promocode_enter_screen", JSONObject().also {
            it.put("city", cityId)
            it.put("source", "order")
        })
    }

    fun trackExternalPromocodeCopy(cityId: String, promocode: String?) {
        Amplitude.getInstance().logEvent("external_promocode_copy", JSONObject().also {
            it.put("city", cityId)
            it.put("source", "order")
            // A null or blank promocode is sent as "none".
            it.put("promocode", if (promocode.isNullOrBlank()) "none" else promocode)
        })
    }

    fun trackCloseFinishedScreen(cityId: String, mark: Int, promocode: String?) {
        Amplitude.getInstance().logEvent("close_finished_screen", JSONObject().also {
            it.put("city", cityId)
            // A mark of zero or below is sent as the string "none" instead of a number.
            it.put("mark_value", if (mark > 0) mark else "none") // none, если оценка не установлена
            it.put("promocode", if (promocode.isNullOrBlank()) "none" else promocode)
        })

    }

    fun clearBrazeSession() {
        brazeAnalyticsSender.clearBrazeSession()
    }
    fun clearBrazeUserData() {
        brazeAnalyticsSender.clearBrazeUserData()
    }

    fun trackFavoriteDelete() {
        brazeAnalyticsSender.logFavoriteDelete()
    }


    /**
     * configParams does not go into this event. Only its toString form is used below, as a user
     * property.
     */
    fun trackConfigResponse(success: Boolean, error: String?, responseTime: Long, configParams: Map<String, Any>) {
        Analytics.trackEvent(
            "config_response",
            EventParams()
                .putBoolean("success", success)
                .putLowerCaseString("error", error)
                .putNumber("time", responseTime)
                .getParams()
        )

        //Amplitude
        val experimentValues = configParams.toString()
        // The whole map's toString text, for example "{a=1, b=2}", becomes the Amplitude user
        // property "experiment" and, on the next line, the Braze experiment value.
        Amplitude.getInstance().identify(Identify().set(
            "experiment", experimentValues
        ))

        brazeAnalyticsSender.setExperiment(experimentValues)
    }

    fun setUserIdentity(identify: Identify) {
        Amplitude.getInstance().identify(identify)
    }

    /**
     * Three user properties from one instant: the day, the Monday of that ISO week (a Sunday maps
     * back six days), and the first day of that month, each as yyyy-MM-dd.
     */
    fun trackInstallDates(dateTime: DateTime) {
        val date = formatDate(dateTime)
        val week = formatDate(dateTime.withDayOfWeek(DateTimeConstants.MONDAY))
        val month = formatDate(dateTime.withDayOfMonth(1))

        // Each property is sent in its own identify call, in the order day, week, month.
        Amplitude.getInstance().identify(Identify().set("install_date",date))
        Amplitude.getInstance().identify(Identify().set("install_week",week))
        Amplitude.getInstance().identify(Identify().set("install_month",month))
        Logger.tag("FreudAnalytics").log("install_date $date, install_week $week, install_month $month")

    }

    fun trackPaymentOrder(cityId: String, success: Boolean, errorNumber: Int) {
        Analytics.trackEvent("payment_order", EventParams()
            .putLowerCaseString("city", cityId)
            .putBoolean("success", success)
            .putNumber("error_number", errorNumber)
            .getParams())
    }

    fun trackErrorAddress(cityId: String, latitude: Double, longitude: Double) {
        Analytics.trackEvent("error_address", EventParams()
            .putLowerCaseString("city", cityId)
            .putNumber("latitude", latitude)
            .putNumber("longitude", longitude)
            .getParams())
    }

    fun trackGeocoding(cityId: String, success: Boolean, pointSubType: PlaceKind) {
        Analytics.trackEvent("geocoding", EventParams()
            .putLowerCaseString("city", cityId)
            .putBoolean("success", success)
            .putEnum("object_type", pointSubType.pointTypeOf())
            .getParams())
    }

    fun trackRouteCreatedSuccess(cityId: String) {
        Analytics.trackEvent("route_created_success", EventParams()
            .putLowerCaseString("city", cityId)
            .getParams())
    }

    fun trackRouteCreatedFault(cityId: String, noRouteType: GeoErrorType) {
        Analytics.trackEvent("route_created_fault", EventParams()
            .putLowerCaseString("city", cityId)
            .putEnum("no_route_reason", noRouteType)
            .getParams())
    }

    /**
     * Sent to Destination.TRACKING with only the hashed phone. The Facebook event that follows
     * carries the hashed phone and no city.
     */
    fun trackUserRegistration(phone: String) {
        Analytics.trackEvent(
            "user_registration",
            EventParams().putLowerCaseString("user", PhoneHasher.hashPhone(phone)).getParams(),
            Destination.TRACKING
        )
        facebookLogger.logEvent("auth_success", phone.onlyPhone(null))
    }

    /**
     * userCityParams already returns the finished map, so getParams is not called here. Facebook
     * gets "confirm_action" with the hashed phone and the city.
     */
    fun trackSendOrder(phone: String, cityId: String) {
        Analytics.trackEvent(
            "send_order",
            userCityParams(phone, cityId),
            Destination.TRACKING)
        facebookLogger.logEvent("confirm_action", phone.onlyPhone(cityId))
    }

    /**
     * Shares the name "from_screen" with trackFromScreen, but carries only the hashed user and the
     * city and goes to Destination.TRACKING.
     */
    fun trackFromScreenEvent(phone: String, cityId: String) {
        Analytics.trackEvent(
            "from_screen",
            userCityParams(phone, cityId),
            Destination.TRACKING)
    }

    fun trackToScreenEvent(phone: String, cityId: String) {
        Analytics.trackEvent(
            "to_screen",
            userCityParams(phone, cityId),
            Destination.TRACKING)
    }

    fun trackConfirmScreenEvent(phone: String, cityId: String) {
        Analytics.trackEvent(
            "confirm_screen",
            userCityParams(phone, cityId),
            Destination.TRACKING)
    }

    fun trackSendOrderDelivery(phone: String, cityId: String) {
        Analytics.trackEvent(
            "send_order_delivery",
            userCityParams(phone, cityId),
            Destination.TRACKING)
    }

    fun trackFirstFinishedRideDelivery(phone: String, cityId: String) {
        Analytics.trackEvent(
            "first_finished_ride_delivery",
            userCityParams(phone, cityId),
            Destination.TRACKING)
    }

    fun trackFinishedRideDelivery(phone: String, cityId: String) {
        Analytics.trackEvent(
            "finished_ride_delivery",
            userCityParams(phone, cityId),
            Destination.TRACKING)
    }

    fun trackFirstFinishedRideScreen(phone: String, cityId: String) {
        Analytics.trackEvent(
            "first_finished_ride_screen",
            userCityParams(phone, cityId),
            Destination.TRACKING)
    }

    fun trackFinishedRideScreen(phone: String, cityId: String) {
        Analytics.trackEvent(
            "finished_ride_screen",
            userCityParams(phone, cityId),
            Destination.TRACKING)
    }

    fun trackGeolocationRequest() {
        Analytics.trackEvent("geolocation_request")
    }
    fun trackGeolocationSelected(enabled: Boolean) {
        // The off label is "disable", not "disabled", matching the other geolocation labels in
        // this class.
        Analytics.trackEvent("geolocation_selected",
            EventParams()
                .putLowerCaseString("selected", if (enabled) "enabled" else "disable")
                .getParams())
    }

    fun trackCitiesList(geoEnabled: Boolean, citiesListSource: CitySource) {
        // Uses the same two-condition geolocation label as trackCitySelected.
        Analytics.trackEvent("cities_list", EventParams().putLowerCaseString("geolocation", cityGeolocationState(geoEnabled))
            .putEnum("source", citiesListSource)
            .getParams())
    }

    fun trackErrorGeolocation() {
        // Both values are fixed: geolocation "disable" and city_selected false.
        Analytics.trackEvent("error_geolocation", EventParams().putLowerCaseString("geolocation", "disable")
            .putBoolean("city_selected", false)
            .getParams())
    }

    fun trackErrorGeolocationSelected(openSettings: Boolean) {
        Analytics.trackEvent("error_geolocation_selected", EventParams()
            .putLowerCaseString("selected", if (openSettings) "settings" else "later")
            .getParams())
    }

    fun trackShare(order: Order) {
        // Only ride, wait and in-car statuses are reported. Any other status returns before an
        // event is built.
        val orderStatus = when (order.status) {
            OrderStatus.STATUS_CAR_RIDE -> "car_ride"
            OrderStatus.STATUS_CAR_WAIT -> "car_wait"
            OrderStatus.STATUS_CLIENT_IN_CAR -> "client_in_car"
            else -> return
        }
        Analytics.trackEvent("share", cityParams(null)
            .putLowerCaseString("order_status", orderStatus)
            .getParams())
    }

    fun trackNotificationList(cityId: String?) {
        // A null or blank city falls back to the current order's region, and then to "stop".
        Analytics.trackEvent("notification_list", EventParams()
            .putLowerCaseString("city", cityId.orCurrent("stop"))
            .getParams())
    }

    fun trackOpenNotification(cityId: String?, title: String) {
        Analytics.trackEvent("open_notification", EventParams()
            .putLowerCaseString("city", cityId.orCurrent("stop"))
            .putLowerCaseString("Title", title)
            .getParams())
    }

    fun trackDeleteAllNotifications(cityId: String?) {
        Analytics.trackEvent("delete_all_notifications", EventParams()
            .putLowerCaseString("city", cityId.orCurrent("stop"))
            .getParams())
    }

    fun trackDeleteNotification(cityId: String?) {
        Analytics.trackEvent("delete_notification", EventParams()
            .putLowerCaseString("city", cityId.orCurrent("stop"))
            .getParams())
    }

    fun trackNotificationListScreen(cityId: String?) {
        Analytics.trackEvent("notification_list_screen", EventParams()
            .putLowerCaseString("city", cityId.orCurrent("stop"))
            .getParams())
    }

    fun trackShowBannerGame(cityId: String?, status: OrderStatus) {
        // The accepted statuses differ from trackShare: car search counts, while car wait returns
        // without an event. The same three-way mapping is repeated in the other banner-game
        // methods below.
        val statusName = when (status) {
            OrderStatus.STATUS_FIND_CAR -> "car_search"
            OrderStatus.STATUS_CAR_RIDE -> "car_ride"
            OrderStatus.STATUS_CLIENT_IN_CAR -> "client_in_car"
            else -> return
        }
        Analytics.trackEvent("show_banner_game", cityParams(cityId)
            .putLowerCaseString("order_status", statusName)
            .getParams())
    }

    fun trackCloseBannerGame(cityId: String?, status: OrderStatus) {
        val statusName = when (status) {
            OrderStatus.STATUS_FIND_CAR -> "car_search"
            OrderStatus.STATUS_CAR_RIDE -> "car_ride"
            OrderStatus.STATUS_CLIENT_IN_CAR -> "client_in_car"
            else -> return
        }
        Analytics.trackEvent("close_banner_game", cityParams(cityId)
            .putLowerCaseString("order_status", statusName)
            .getParams())
    }

    fun trackOpenBannerGame(cityId: String?, status: OrderStatus) {
        val statusName = when (status) {
            OrderStatus.STATUS_FIND_CAR -> "car_search"
            OrderStatus.STATUS_CAR_RIDE -> "car_ride"
            OrderStatus.STATUS_CLIENT_IN_CAR -> "client_in_car"
            else -> return
        }
        Analytics.trackEvent("open_banner_game", cityParams(cityId)
            .putLowerCaseString("order_status", statusName)
            .getParams())
    }

    fun trackBackFromGame(cityId: String?, status: OrderStatus) {
        val statusName = when (status) {
            OrderStatus.STATUS_FIND_CAR -> "car_search"
            OrderStatus.STATUS_CAR_RIDE -> "car_ride"
            OrderStatus.STATUS_CLIENT_IN_CAR -> "client_in_car"
            else -> return
        }
        Analytics.trackEvent("back_from_game", cityParams(cityId)
            .putLowerCaseString("order_status", statusName)
            .getParams())
    }

    fun trackPaymentTypeChange(oldPaymentType: PaymentMethod, newPaymentType: PaymentMethod) {
        brazeAnalyticsSender.logChangePaymentMethod(oldPaymentType, newPaymentType)
    }

    /**
     * Sent as "source" in tariff_selected to tell the confirm screen from the pickup screen.
     */
    enum class TariffScreen { CONFIRM, FROM }

    fun trackTariffSelected(tariff: Tariff, screen: TariffScreen, isNewKindTariff: Boolean) {
        // Routed with the tags stored under AMPLITUDE and LOGGING; the promo events below use the
        // same pair.
        Analytics.trackEventIncludingTags("tariff_selected", cityParams(null)
            .putEnum("source", screen)
            .putNumber("rate_id", tariff.id)
            .putBoolean("new_kind_tarif", isNewKindTariff)
            .putLowerCaseString("tarif_name", tariff.name)
            .getParams(),
            freudPluginsTags[AnalyticsService.AMPLITUDE],
            freudPluginsTags[AnalyticsService.LOGGING]
        )
    }

    fun trackPromoButtonShow(category: String) {
        Analytics.trackEventIncludingTags("promo_button_show", cityParams(null)
            .putLowerCaseString("category", category)
            .getParams(),
            freudPluginsTags[AnalyticsService.AMPLITUDE],
            freudPluginsTags[AnalyticsService.LOGGING]
        )
    }

    fun trackPromoButton(category: String) {
        Analytics.trackEventIncludingTags("promo_button", cityParams(null)
            .putLowerCaseString("category", category)
            .getParams(),
            freudPluginsTags[AnalyticsService.AMPLITUDE],
            freudPluginsTags[AnalyticsService.LOGGING]
        )
    }

    fun trackPromoAction(phone: String) {
        // The argument is prefixed with "7" to form the user_id value. The category is fixed to
        // "cargo".
        val amplitudeId = "7$phone"
        Analytics.trackEventIncludingTags("promo_action", cityParams(null)
            .putLowerCaseString("category", "cargo")
            .putLowerCaseString("user_id", amplitudeId)
            .getParams(),
            freudPluginsTags[AnalyticsService.AMPLITUDE],
            freudPluginsTags[AnalyticsService.LOGGING]
        )
    }

    fun trackPromoBannerShow(category: String) {
        Analytics.trackEventIncludingTags("promo_banner_show", cityParams(null)
            .putLowerCaseString("category", category)
            .getParams(),
            freudPluginsTags[AnalyticsService.AMPLITUDE],
            freudPluginsTags[AnalyticsService.LOGGING]
        )
    }

    fun trackPromoBanner(category: String) {
        Analytics.trackEventIncludingTags("promo_banner", cityParams(null)
            .putLowerCaseString("category", category)
            .getParams(),
            freudPluginsTags[AnalyticsService.AMPLITUDE],
            freudPluginsTags[AnalyticsService.LOGGING]
        )
    }

    fun trackFromRouteError2gis(twoGisSearchException: TwoGisSearchException) {
        // The payload is the plain map from twoGisErrorParams, with no EventParams step.
        Analytics.trackEventIncludingTags(
            "from_route_error_2gis",
            twoGisSearchException.twoGisErrorParams(),
            freudPluginsTags[AnalyticsService.AMPLITUDE],
            freudPluginsTags[AnalyticsService.LOGGING]
        )
    }

    fun trackToRouteError2gis(twoGisSearchException: TwoGisSearchException) {
        Analytics.trackEventIncludingTags("to_route_error_2gis",
            twoGisSearchException.twoGisErrorParams(),
            freudPluginsTags[AnalyticsService.AMPLITUDE],
            freudPluginsTags[AnalyticsService.LOGGING]
        )
    }

    /**
     * city is the exception's region id, and a missing number is sent as "none" under region_ID.
     */
    private fun TwoGisSearchException.twoGisErrorParams(): Map<String, String> = mapOf(
        "city" to city.regionId,
        "address_vezet" to address,
        "address_2gis" to requestAddress,
        "region_ID" to (number?.toString() ?: "none")
    )

    /* Private methods */
    companion object EventSources {
        enum class ScreenOrigin {
            CONFIRM_SCREEN, BANK_CARD_SCREEN, OTHER_SCREEN
        }

        // Each value maps to a fixed source label in bankCardSourceName.
        enum class BankCardInputSource {
            MENU, CONFIRM_SCREEN, ANOTHER_CARD, RETRY
        }

        // Mapped to "pay" or "hold" in trackBankCardError.
        enum class BankCardErrorSource {
            PAY, HOLD
        }

        enum class PromoSource {
            MENU, PROMOCODE_LIST
        }
    }

    /**
     * Turns a found or not-found flag into "address_ok" or "not_found".
     */
    private fun Boolean.addressFoundLabel() = if (this) "address_ok" else "not_found"

    /**
     * Returns the GPS check result cached by enabledLazy, computed on first access and never
     * refreshed.
     */
    private val isAmplitudeEnabled: Boolean
        get() {
            return enabledLazy.value
        }

    private fun geolocationState() = if (isAmplitudeEnabled) "enabled" else "disable"

    /**
     * Both the cached check and the caller's flag must be true to get "enabled".
     */
    private fun cityGeolocationState(geoEnabled: Boolean) = if (isAmplitudeEnabled && geoEnabled) "enabled" else "disable"

    /**
     * A GeoService whose type is exactly "EXPLORER" gives "one"; any other type, including
     * differently cased text, gives "two".
     */
    private fun GeoService.searchInputType() = if (type == "EXPLORER") "one" else "two"

    /**
     * The when covers all four sources. Reading the lateinit field before any
     * trackBankCardInputScreen throws instead of returning a default.
     */
    private fun bankCardSourceName(): String {
        return when (bankCardInputScreenSource) {
            BankCardInputSource.MENU -> "menu"
            BankCardInputSource.CONFIRM_SCREEN -> "confirm_screen"
            BankCardInputSource.ANOTHER_CARD -> "another_card"
            BankCardInputSource.RETRY -> "retry"
        }
    }

    /**
     * Builds a one-entry map, {"success": this}, for events whose only key is the outcome.
     */
    private fun Boolean.successParams(): HashMap<String, Boolean> {
        val params = HashMap<String, Boolean>()
        params["success"] = this
        return params
    }

    /**
     * City as given plus the mapped order stage; unmapped statuses give a null stage.
     */
    private fun orderStatusCity(cityId: String, orderStatusType: OrderStatus): EventParams =
        EventParams()
            .putLowerCaseString("city", cityId)
            .putEnum("order_status", orderStatusType.orderStage())

    /**
     * City key with the "none" fallback: argument, then current order region, then "none".
     */
    private fun cityParams(cityId: String?): EventParams = EventParams()
        .putLowerCaseString("city", cityId.orCurrent("none"))

    /** Город из аргумента, иначе текущий город, иначе значение по умолчанию */
    private fun String?.orCurrent(default: String): String {
        // Example: orCurrent("stop") with a blank argument and a current region of "7" gives "7";
        // with that region also blank it gives "stop". A non-blank argument is returned as it is.
        return if (isNullOrBlank()) {
            val currentCityId = cityHolder.currentOrder.regionId
            if (currentCityId.isNullOrBlank()) default else currentCityId
        } else this!!
    }

    /**
     * Puts the receiver enum under key after the city, so the enum-valued route and payment events
     * share one shape.
     */
    private fun Enum<*>.enumParams(key: String, cityId: String?) =
        cityParams(cityId)
            .putEnum(key, this)

    /**
     * Unlike the other helpers, this one returns the finished map rather than EventParams, so
     * callers cannot add keys to it.
     */
    private fun userCityParams(phone: String, cityId: String) =
        EventParams()
            .putLowerCaseString("user", PhoneHasher.hashPhone(phone))
            .putLowerCaseString("city", cityId)
            .getParams()

    /**
     * Inside apply, this is the Bundle, so the phone receiver must be reached as this@onlyPhone.
     * The city key is added only when one is given.
     */
    private fun String.onlyPhone(cityId: String?): Bundle {
        return Bundle().apply {
            putString("user", PhoneHasher.hashPhone(this@onlyPhone))
            if (cityId != null) {
                putString("city", cityId)
            }
        }
    }

    /**
     * Six statuses map to stages. Every other status gives null, which putEnum then receives.
     */
    private fun OrderStatus.orderStage(): OrderStage? {
        return when (this) {
            OrderStatus.STATUS_PRE_ORDER -> OrderStage.PREORDER
            OrderStatus.STATUS_FIND_CAR -> OrderStage.FIND_CAR
            OrderStatus.STATUS_CAR_RIDE -> OrderStage.CAR_RIDE
            OrderStatus.STATUS_CAR_WAIT -> OrderStage.CAR_WAIT
            OrderStatus.STATUS_CLIENT_IN_CAR -> OrderStage.CLIENT_IN_CAR
            OrderStatus.STATUS_ORDER_FINISHED -> OrderStage.ORDER_FINISHED
            else -> null
        }
    }

    /**
     * Checks run in order and the first match wins: terminal option, then corporate card, then a
     * card option or a card payment in fastenOrderState, otherwise cash. For example, an order
     * with both the terminal option and a corporate card reports SBERBANK.
     */
    private val Order.paymentTypeForOrder: PaymentMethod
        get() {
            return when {
                options?.terminal == true -> PaymentMethod.SBERBANK
                paymentByCorpCard -> PaymentMethod.CORP_CARD
                options?.hasCardPayment() == true || fastenOrderState.paymentType == PaymentMethod.BANK_CARD -> PaymentMethod.BANK_CARD
                else -> PaymentMethod.CASH
            }
        }

    /**
    Способ оплаты для события: при оплате картой различаются автоплатёж и оплата кнопкой.
     */
    private fun paymentMethodOf(paymentType: PaymentMethod, isAuto: Boolean) =
        when(paymentType) {
            PaymentMethod.CASH -> PaymentOption.CASH
            // Only card payments are split: BANK_AUTO when the tariff allows automatic card
            // payment (true by default at the call sites), otherwise BANK_BUTTON.
            PaymentMethod.BANK_CARD -> if (isAuto) PaymentOption.BANK_AUTO else PaymentOption.BANK_BUTTON
            PaymentMethod.CORP_CARD -> PaymentOption.CORP
            PaymentMethod.SBERBANK -> PaymentOption.SBOL
        }

    private fun Boolean.reorderType(): Direction =
        if (this) Direction.FORWARD else Direction.BACKWARD

    /**
     * Three-state mapping, so an unknown favorites state is reported as UNKNOWN rather than false.
     */
    private fun Boolean?.availabilityOf(): Availability =
        when (this) {
            true -> Availability.HAS
            false -> Availability.HAS_NOT
            null -> Availability.UNKNOWN
        }

    /**
     * Groups payment methods without the auto or button split that paymentMethodOf makes for
     * cards.
     */
    private fun PaymentMethod.paymentTypeGroup(): PaymentType {
        return when (this) {
            PaymentMethod.CASH -> PaymentType.CASH
            PaymentMethod.BANK_CARD -> PaymentType.BANK
            PaymentMethod.CORP_CARD -> PaymentType.CORP
            PaymentMethod.SBERBANK -> PaymentType.SBOL
        }
    }

    /**
     * Adds both keys to the given params and returns that same builder for getParams.
     */
    private fun addFavoritesAndPayment(
        params: EventParams,
        hasFavorites: Boolean?,
        defaultPayment: PaymentMethod
    ) = params
        .putEnum("has_favorites", hasFavorites.availabilityOf())
        .putEnum("default_payment", defaultPayment.paymentTypeGroup())


    /**
     * Covers all three PlaceKind values; a new kind must be added here before this compiles.
     */
    private fun PlaceKind.pointTypeOf() =
        when (this) {
            PlaceKind.AIRPORT -> PlaceType.AIRPORT
            PlaceKind.TRAIN_STATION -> PlaceType.TRAIN_STATION
            PlaceKind.OBJECT -> PlaceType.OBJECT
        }

    /**
     * Only STREET counts as an address; null and every other type are reported as OBJECT.
     */
    private fun AddressType?.objectTypeOf() =
        if (this == AddressType.STREET) SearchResultType.ADDRESS
        else SearchResultType.OBJECT

    /**
     * The shared payload for the confirm and create events. It is filled in three passes on one
     * builder: city and map first, then order flags, then filter values. Each helper mutates
     * params instead of returning a new one.
     */
    private fun CityConfig.orderBaseParams(state: CreateOrderState, orderEventParams: OrderFilter): EventParams {
        val params = EventParams()
        addCityParams(params, this)
        addOrderFlags(params, state)
        addOrderFilterParams(params, orderEventParams)
        return params
    }

    private fun addCityParams(
        params: EventParams,
        city: CityConfig
    ) {
        // The city key here is the config's region id, with no current-order fallback.
        params.putLowerCaseString("city", city.regionId)
        // The map provider name comes from mapServiceName; geo_service_type is the GeoService type
        // string as it is.
        params.putLowerCaseString("map_background", city.mapType.mapServiceName())
        params.putLowerCaseString("geo_service_type", city.geoServiceType.type)
    }

    /**
     * estimator is "taxometr" when either the fasten state or the tariff is a taximeter one, with
     * null counting as false. enter is true only for a non-empty entrance. discount is in whole
     * roubles from orderDiscount, and distance may be null.
     */
    private fun addOrderFlags(params: EventParams, state: CreateOrderState) {
        val tariffEx = state.tariff
        params
            .putBoolean("is_hour", state.isOrderByTime)
            .putEnum("payment_method", paymentMethodOf(state.paymentType, tariffEx?.isAutoBankCardPaymentAvailable ?: true))
            .putBoolean("enter", !state.addressFrom?.enter.isNullOrEmpty())
            .putLowerCaseString("options", orderOptionsJson(state))
            .putNumber("rate_id", tariffEx?.id)
            .putLowerCaseString("estimator", if (
                (state.fastenCreateOrderState?.isTaximeter ?: false) || (tariffEx?.taximeter ?: false)) "taxometr" else "static"
            )
            .putNumber("discount", orderDiscount(state))
            .putNumber("distance", state.fastenCreateOrderState?.distanceMeters)
    }

    /** Скидка по заказу: наибольшая разница между исходной и итоговой ценой, в рублях */
    private fun orderDiscount(state: CreateOrderState): Long {
        // With no price info the discount is 0. Each gap is original minus discounted, and 0 when
        // either side is missing.
        val prices = state.fastenCreateOrderState?.priceInfo ?: return 0L
        val fixedDiscount = priceDifference(prices.fixedPrice?.original, prices.fixedPrice?.discounted)
        val taximeterDiscount = priceDifference(
            prices.taximeterPrice?.original?.amount,
            prices.taximeterPrice?.discounted?.amount
        )
        // Example: fixed prices 50000 and 45000 give 5000, and taximeter prices 48000 and 44000
        // give 4000. The larger, 5000, divided by 100 gives 50. Division truncates, so a gap of
        // 150 gives 1, and if both gaps are negative the result is negative.
        return max(fixedDiscount, taximeterDiscount) / 100
    }

    /**
     * Returns 0 unless both values exist, so a half-filled price pair adds nothing.
     */
    private fun priceDifference(first: Long?, second: Long?): Long =
        if (first != null && second != null) first - second else 0L

    /**
     * Each filter value is turned into a string or number under these keys. A null bankCardCount
     * is sent as 0, and rating null as "none".
     */
    private fun addOrderFilterParams(params: EventParams, orderEventParams: OrderFilter) {
        params
            .putBoolean("history", orderEventParams.history)
            .putLowerCaseString("eta1_value", orderEventParams.rating?.toString() ?: "none")
            .putLowerCaseString("order_time", orderEventParams.userId.userId())
            .putLowerCaseString("cost", orderEventParams.tripCount.userId())
            .putLowerCaseString("route", orderEventParams.cashPayment.userId())
            .putNumber("amount_cars", orderEventParams.bankCardCount ?: 0)
            .putBoolean("is_multiple_points", orderEventParams.activePromocode)
    }

    /**
     * true gives "ok", false gives "none", and null gives "error".
     */
    private fun Boolean?.userId() =
        when (this) {
            true -> "ok"
            false -> "none"
            null -> "error"
        }

    /**
     * null gives "error", 0 gives "none", and any other number, e.g. 3, gives "3".
     */
    private fun Int?.userId() =
        when (this) {
            null -> "error"
            0 -> "none"
            else -> toString()
        }
    /**
     * Treats the value as seconds and reports whole minutes. For example, 150 gives "2", because
     * toMinutes truncates; null gives "error".
     */
    private fun Long?.userId() =
        when (this) {
            null -> "error"
            else -> TimeUnit.SECONDS.toMinutes(this).toInt().toString()
    }

    /**
     * OSM keeps its upper-case label, while the other two are lower case.
     */
    private fun MapProvider.mapServiceName() = when (this) {
        MapProvider.GOOGLE -> "google"
        MapProvider.TWO_GIS -> "2gis"
        MapProvider.OSM -> "OSM"
    }

    /** опции заказа для ивента */
    private fun orderOptionsJson(orderOptions: CreateOrderState): String {

        // The preorder time is formatted once here and stored in the DTO; an immediate order
        // leaves it null.
        val preorderDate = orderOptions.preOrderTime?.let { formatDateTime(it) }

        // The additional phone is hashed before it is placed in the DTO, so the raw number never
        // reaches the JSON.
        val optionsDto = OrderOptions(
            isPreorder = orderOptions.preOrderTime != null,
            preorderTime = preorderDate,
            additionalPhone = orderOptions.additionalPhone?.let { PhoneHasher.hashPhone(it) },
            isChildSeat = orderOptions.isChildSeat,
            childSeatComment = orderOptions.childSeatComment,
            isAnimal = orderOptions.isWithAnimal,
            useTable = orderOptions.isWithTable,
            noSmoke = orderOptions.isNoSmokeDriver,
            isForeigner = orderOptions.isForeigner,
            receipt = orderOptions.isWithReceipt,
            luggage = orderOptions.luggage.value,
            needMoneyChange = orderOptions.isNeedMoneyChange,
            needMoneyChangeAmount = orderOptions.needMoneyChangeAmount,
            yellowNumberCar = orderOptions.isYellowNumbers
        )

        // Gson serializes the DTO to a tree. asJsonObject is valid because a data object
        // serializes to a JSON object.
        val gson = Gson().toJsonTree(optionsDto)
        val jsonObject = gson.asJsonObject
        // Each selected fasten option whose id matches one in the current tariff adds a key named
        // after that option with the value true. Ids with no match, or with no tariff, are dropped
        // by mapNotNull.
        orderOptions.fastenCreateOrderState?.selectedFastenOptions?.let { selectedOptions ->
            selectedOptions.mapNotNull {
                orderOptions.tariff?.fastenOptions?.firstOrNull { fastenOption -> fastenOption.id == it.optionId }?.name
            }
                .forEach {
                    jsonObject.add(it, JsonPrimitive(true))
                }
        }
        // убираем выключенные и пустые опции
        jsonObject.keySet().apply {
            // Iterates over a copy of the keys, because removing from the object while walking its
            // live key set would fail.
            toMutableList().forEach {
                val value = jsonObject.get(it)
                // The precedence is (boolean primitive that is false) || null. So false flags and
                // JSON nulls are removed, while true flags, numbers and strings stay. The
                // primitive check comes first so asJsonPrimitive is only called on primitives.
                if (value.isJsonPrimitive && value.asJsonPrimitive.isBoolean && !value.asBoolean || value.isJsonNull) {
                    jsonObject.remove(it)
                }
            }
        }
        // The result is a compact JSON string listing only the options that are set.
        return jsonObject.toString()
    }

    /** дата заказа для предзаказов */
    private fun formatDateTime(preOrderTime: DateTime?): String {
        // A null time gives "" rather than "none". print(millis) formats in the formatter's
        // default zone, not the DateTime's own zone.
        return preOrderTime?.let {
            DateTimeFormat.forPattern("yyyy-MM-dd HH:mm")
                .print(it.millis)
        } ?: ""
    }

    /**
     * Date only, formatted in the same default zone as formatDateTime.
     */
    private fun formatDate(date: DateTime) =
        DateTimeFormat.forPattern("yyyy-MM-dd")
            .print(date.millis)

    private fun minutesBetween(start: DateTime?, end: DateTime?): Int? {
        if (start == null || end == null) return null
        // Example: a gap of 460000 ms gives 7.67 minutes, which rounds to 8. An end before the
        // start gives a negative count.
        return ((end.millis - start.millis) / 1000F / 60F).roundToInt()
    }

    private fun secondsBetween(start: DateTime?, end: DateTime?): Int? {
        if (start == null || end == null) return null
        // Example: a gap of 90400 ms gives 90 seconds, and 90500 ms gives 91. Null when either end
        // is missing.
        return ((end.millis - start.millis) / 1000F).roundToInt()
    }
}
