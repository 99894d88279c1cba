/*
 * Holds the draft of a taxi order as one immutable CreateOrderState and replaces it through copy
 * on each user change. Every assignment to state goes through the observable delegate. The
 * delegate pushes the new value to stateSubject, stores it under the current order key from
 * cityHolder, and persists a changed payment type or a newly chosen corp card. The starting state
 * is loaded from stateStorage, or built from the saved payment type and the first cached corp
 * card, bank record and fasten card. Tariff rules keep options, payment and pre-order time
 * consistent: setTariff drops whatever the new tariff lacks, and pre-order times are checked
 * against hour limits that depend on the payment type.
 */
package com.redmadrobot.domain.order.model

import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.model.option.OrderComment
import com.redmadrobot.taxi.order.OrderCreationOptions
import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.b.e.order.Order
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.repository.playlists.PlaylistRepository
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.repository.sessions.SessionRepository
import com.redmadrobot.domain.settings.ImageCacheRepository
import com.redmadrobot.domain.settings.SettingsProvider
import io.reactivex.subjects.BehaviorSubject
import kotlin.properties.Delegates
import org.joda.time.DateTime

/**
 * Corp cards come from getPlaylists and addPlaylist, bank records from getCachedRecords, fasten
 * cards from getCachedTracks, and the per-order payment type from getSession and saveSession on
 * the repositories passed here.
 */
class CreateOrderInteractor(
    private val persistentStorage: SettingsProvider,
    private val corpCardRepository: PlaylistRepository,
    private val cityRepository: SessionRepository,
    private val cityHolder: MapController,
    private val bankCardRepository: RecordRepository,
    private val fastenBankCardRepository: TrackRepository,
    private val stateStorage: ImageCacheRepository
) {
    // Every change is published, stored for the current city and applied to the saved settings
    var state: CreateOrderState by Delegates.observable(loadStoredState()) { _, old, new ->
        stateSubject.onNext(new)
        // The delegate has already stored the new value when this runs, so state here is the same
        // as new.
        stateStorage.save(cityHolder.getCurrentOrder(), state)
        applyStateChange(old, new)
    }
        /**
         * Only this class assigns state; outside code reads it directly or subscribes to
         * stateSubject.
         */
        private set

    /**
     * Declared after state because it seeds itself from the loaded value. The observable callback
     * does not fire for the initial value, so the callback never runs before this subject exists.
     */
    val stateSubject: BehaviorSubject<CreateOrderState> = BehaviorSubject.createDefault(state)

    fun setTariff(tariff: Tariff) {
        val currentState = state
        // Only the first corp card, bank record and fasten card are considered. getCachedRecords
        // may return null, hence the safe call.
        val corpCard = corpCardRepository.getPlaylists().firstOrNull()
        val cachedBankRecord = bankCardRepository.getCachedRecords()?.firstOrNull()
        val fastenBankCard = fastenBankCardRepository.getCachedTracks().firstOrNull()

        // The saved payment type is kept only if the tariff allows it and a matching card exists
        val paymentType = currentState.savedPaymentType
            ?.takeIf {
                // Example: a saved BANK_CARD on a tariff that lists BANK_CARD, with no cached
                // record but a fasten card present, stays BANK_CARD. With neither card it falls to
                // the current type, or to CASH if the tariff rejects that too.
                isPaymentTypeAllowed(tariff, it) &&
                        ((it != PaymentMethod.CORP_CARD) || corpCard != null) &&
                        ((it != PaymentMethod.BANK_CARD) ||
                                (cachedBankRecord ?: fastenBankCard) != null)
            }
            ?: if (isPaymentTypeAllowed(tariff, currentState.paymentType)) {
                currentState.paymentType
            } else {
                PaymentMethod.CASH
            }

        // savedPaymentType is copied unchanged, so a preference that cannot be applied now can
        // still win on a later tariff switch.
        val newState = currentState.copy(
            tariff = tariff,
            preOrderTime = if (
                isDeliveryTimeValid(currentState.preOrderTime, tariff, paymentType)
            ) {
                // The time survives only if the new tariff allows pre-orders and the time fits the
                // hour limit for the payment type chosen above.
                currentState.preOrderTime
            } else {
                null
            },
            isOrderByTime = currentState.isOrderByTime && tariff.isOrderByTimeAvailable,
            isChildSeat = currentState.isChildSeat && tariff.isChildSeatAvailable,
            childSeatComment = if (tariff.isChildSeatAvailable) currentState.childSeatComment else null,
            isWithAnimal = currentState.isWithAnimal && tariff.isAnimalAvailable,
            isWithTable = currentState.isWithTable && tariff.isTableAvailable,
            isNoSmokeDriver = currentState.isNoSmokeDriver && tariff.isNoSmokeDriverAvailable,
            isWithReceipt = currentState.isWithReceipt && tariff.isReceiptAvailable,
            isNeedMoneyChange = currentState.isNeedMoneyChange && tariff.isMoneyChangeAvailable,
            needMoneyChangeAmount = getLimitIfEnabled(
                currentState.isNeedMoneyChange && tariff.isMoneyChangeAvailable
            ),
            isYellowNumbers = currentState.isYellowNumbers && tariff.isYellowNumbersAvailable,
            isForeigner = currentState.isForeigner && tariff.isForeignerAvailable,
            luggage = if (tariff.isLuggageAvailable) currentState.luggage else LuggageType.NO_LUGGAGE,
            paymentType = paymentType,
            corpCard = if (paymentType == PaymentMethod.CORP_CARD) corpCard else null,
            bankCard = if (paymentType == PaymentMethod.BANK_CARD) {
                // Without a cached record, a BankCard is built from the fasten card's last four
                // digits and card type. With both absent, the result is null.
                cachedBankRecord ?: fastenBankCard?.let { BankCard(it.lastFourDigits, it.cardType) }
            } else {
                null
            },
            fastenBankCard = fastenBankCard,
            deliveryInfo = if (tariff.hasFixedName()) {
                // Delivery info is kept only while the new tariff has a fixed name.
                currentState.deliveryInfo
            } else {
                null
            },
            addressTo = if (tariff.hasFixedName() && currentState.tariff?.hasFixedName() != true) {
                // A taxi-box tariff drops the first destination only when switching from a tariff
                // without a fixed name. An empty list stays empty.
                currentState.addressTo.drop(1)
            } else {
                currentState.addressTo
            }
        )

        // A single assignment, so observers see one emission for the whole tariff change.
        state = newState
    }

    fun setPoint(point: FullInfoPoint?) {
        state = state.copy(addressFrom = point)
    }

    fun addAddress(point: FullInfoPoint) {
        // Both lists get the new point, so a later optimizeRoute works on the order the user
        // built. Adding a destination always turns off order-by-time and any route optimisation.
        state = state.copy(
            addressTo = state.addressTo + point,
            initialAddressTo = state.addressTo + point,
            isOrderByTime = false,
            routeOptimizationType = RouteOptimization.NO_OPTIMIZATION
        )
    }

    fun hasAddresses() = state.addressTo.isNotEmpty()

    fun removeAddress(index: Int) {
        // index must lie inside addressTo. Otherwise removeAt throws IndexOutOfBoundsException and
        // state is left unchanged.
        val newAddress: MutableList<FullInfoPoint> = state.addressTo
            .toMutableList()
            .apply { removeAt(index) }

        state = state.copy(
            addressTo = newAddress.toList(),
            initialAddressTo = newAddress.toList(),
            routeOptimizationType = RouteOptimization.NO_OPTIMIZATION
        )
    }

    fun replaceAddress(point: FullInfoPoint, index: Int) {
        val newAddress: MutableList<FullInfoPoint> = state.addressTo.toMutableList()

        // An index at or past the end appends instead. For example, index 3 on a two-item list
        // calls addAddress, which also turns off order-by-time.
        if (newAddress.size > index) {
            newAddress[index] = point

            state = state.copy(
                addressTo = newAddress.toList(),
                initialAddressTo = newAddress.toList(),
                routeOptimizationType = RouteOptimization.NO_OPTIMIZATION
            )
        } else {
            addAddress(point)
        }
    }

    fun clearAddresses() {
        state = state.copy(
            addressTo = emptyList(),
            initialAddressTo = emptyList(),
            routeOptimizationType = RouteOptimization.NO_OPTIMIZATION
        )
    }

    fun setAddresses(points: List<FullInfoPoint>) {
        // The same list instance is stored in both fields.
        state = state.copy(
            addressTo = points,
            initialAddressTo = points,
            routeOptimizationType = RouteOptimization.NO_OPTIMIZATION
        )
    }

    fun setRouteReady(isReady: Boolean) {
        if (isReady) {
            // A null tariff counts as allowing order-by-time. When the tariff forbids it, a ready
            // route changes nothing.
            if (state.tariff == null || (state.tariff?.isOrderByTimeAvailable == true)) {
                // Entering order-by-time clears every destination and the optimisation base.
                state = state.copy(
                    isOrderByTime = true,
                    addressTo = emptyList(),
                    initialAddressTo = emptyList(),
                    routeOptimizationType = RouteOptimization.NO_OPTIMIZATION
                )
            }
        } else {
            state = state.copy(
                isOrderByTime = false
            )
        }
    }

    fun setTime(time: DateTime?) {
        if (time != null) {
            // A non-null time that fails the tariff and payment limits is ignored, and the
            // previous time stays. Passing null always clears it.
            if (isDeliveryTimeValid(time, state.tariff, state.paymentType)) {
                state = state.copy(
                    preOrderTime = time
                )
            }
        } else {
            state = state.copy(
                preOrderTime = null
            )
        }
    }

    fun setCreateOrderError(type: PickupTime?) {
        state = state.copy(
            preOrderType = type
        )
    }

    fun setPaymentType(value: PaymentMethod) {
        // Money change survives only for cash. For example, switching to BANK_CARD sets the flag
        // to false and the amount to null.
        val isNeedMoneyChange = state.isNeedMoneyChange && value == PaymentMethod.CASH
        val moneyChangeAmount = getLimitIfEnabled(isNeedMoneyChange)
        // A type the tariff does not list is dropped silently; with no tariff, every type passes.
        if (isPaymentTypeAllowed(state.tariff, value)) {
            // An explicit choice clears savedPaymentType. initialAddressTo is reset to the current
            // addresses, so any earlier optimised order becomes the new base.
            state = state.copy(
                initialAddressTo = state.addressTo,
                paymentType = value,
                savedPaymentType = null,
                corpCard = null,
                isNeedMoneyChange = isNeedMoneyChange,
                needMoneyChangeAmount = moneyChangeAmount,
                routeOptimizationType = RouteOptimization.NO_OPTIMIZATION
            )
        }
    }

    fun saveCityId(id: Int) {
        // The city id is stored as a string and parsed back by getCityId.
        persistentStorage.getSettings().setCityId(id.toString())
    }

    /**
     * Throws when no city id is stored, because of the !!, or when the stored text is not an
     * integer.
     */
    fun getCityId(): Int = persistentStorage.getSettings().getCityId()!!.toInt()

    fun setCorpCard(corpCard: CorpCard) {
        // The != false check lets a null tariff through, as well as one that allows corp cards.
        if (state.tariff?.isCorpCardPaymentAvailable != false) {
            state = state.copy(
                paymentType = PaymentMethod.CORP_CARD,
                savedPaymentType = null,
                corpCard = corpCard,
                bankCard = null,
                isNeedMoneyChange = false,
                needMoneyChangeAmount = null
            )
        }
    }

    fun setCorpCardNumber(text: String?) {
        // Does nothing when no corp card is selected. Otherwise the card comment is replaced; when
        // payment is CORP_CARD and the card differs from before, applyStateChange adds it to
        // corpCardRepository.
        state.corpCard
            ?.copy(comment = text)
            ?.let {
                state = state.copy(
                    corpCard = it
                )
            }
    }

    fun setBankCard(bankCard: BankCard) {
        if (state.tariff?.isBankCardPaymentAvailable != false) {
            // The fasten card is read again from the cache on each selection.
            val fastenBankCard = fastenBankCardRepository.getCachedTracks().firstOrNull()

            state = state.copy(
                initialAddressTo = state.addressTo,
                paymentType = PaymentMethod.BANK_CARD,
                savedPaymentType = null,
                corpCard = null,
                bankCard = bankCard,
                fastenBankCard = fastenBankCard,
                isNeedMoneyChange = false,
                needMoneyChangeAmount = null,
                routeOptimizationType = RouteOptimization.NO_OPTIMIZATION
            )
        }
    }

    fun optimizeRoute(optimalRoute: List<Int>, routeOptimizationType: RouteOptimization) {
        val optimized = mutableListOf<FullInfoPoint>()

        // Example: with initialAddressTo [A, B, C] and optimalRoute [4, 2, 3], addressTo becomes
        // [C, A, B]. An index below 2 or past the end throws before state is touched.
        try {
            // Route indices are shifted by two against the initial address list
            optimalRoute.forEach {
                val add = state.initialAddressTo[it - 2]
                optimized.add(add)
            }

            state = state.copy(
                addressTo = optimized,
                routeOptimizationType = routeOptimizationType
            )
        } catch (e: Exception) {
            // The error goes to stateSubject. In RxJava, a subject that has received onError emits
            // nothing afterwards.
            stateSubject.onError(e)
        }
    }

    /**
     * Restores the order kept in initialAddressTo, undoing optimizeRoute.
     */
    fun resetRouteOrder() {
        state = state.copy(
            addressTo = state.initialAddressTo,
            routeOptimizationType = RouteOptimization.NO_OPTIMIZATION
        )
    }

    fun applyOptions(options: OrderCreationOptions): Boolean {

        // fastenOptions are compared with the selected fasten options; a missing fasten state
        // counts as empty.
        if (options.orderComment == state.orderComment &&
            options.fastenOptions ==
            (state.fastenCreateOrderState?.selectedFastenOptions ?: emptyList<OrderComment>()) &&
            options.additionalPhone == state.additionalPhone &&
            options.isChildSeat == state.isChildSeat &&
            options.childSeatComment == state.childSeatComment &&
            options.luggage == state.luggage &&
            options.isAnimal == state.isWithAnimal &&
            options.isUseTable == state.isWithTable &&
            options.isYellowNumbers == state.isYellowNumbers &&
            options.isForeigner == state.isForeigner &&
            options.isNoSmoke == state.isNoSmokeDriver &&
            options.isReceipt == state.isWithReceipt &&
            options.isNeedMoneyChange == state.isNeedMoneyChange &&
            options.needMoneyChangeAmount == state.needMoneyChangeAmount &&
            options.preOrderDate == state.preOrderTime
        ) {
            return false
        } else {
            // Empty comment and phone become null. Each flag needs the current tariff to allow it,
            // so with no tariff all flags end false, luggage becomes NO_LUGGAGE and preOrderTime
            // becomes null.
            val newState = state.copy(
                orderComment = options.orderComment?.takeIf { it.isNotEmpty() },
                additionalPhone = options.additionalPhone?.takeIf { it.isNotEmpty() },
                isChildSeat = options.isChildSeat && state.tariff?.isChildSeatAvailable == true,
                childSeatComment = options.childSeatComment?.takeIf {
                    // A blank child-seat comment is dropped, as is any comment when the seat
                    // itself is not kept.
                    options.isChildSeat && state.tariff?.isChildSeatAvailable == true &&
                            it.isNotBlank() &&
                            (state.tariff?.isChildSeatAvailable != false)
                },
                luggage = if (state.tariff?.isLuggageAvailable == true) {
                    options.luggage
                } else {
                    LuggageType.NO_LUGGAGE
                },
                isWithAnimal = options.isAnimal && state.tariff?.isAnimalAvailable == true,
                isWithTable = options.isUseTable && state.tariff?.isTableAvailable == true,
                isYellowNumbers = options.isYellowNumbers &&
                        state.tariff?.isYellowNumbersAvailable == true,
                isForeigner = options.isForeigner && state.tariff?.isForeignerAvailable == true,
                isNoSmokeDriver = options.isNoSmoke &&
                        state.tariff?.isNoSmokeDriverAvailable == true,
                isWithReceipt = options.isReceipt && state.tariff?.isReceiptAvailable == true,
                isNeedMoneyChange = options.isNeedMoneyChange &&
                        state.tariff?.isMoneyChangeAvailable == true,
                needMoneyChangeAmount = if (
                    options.isNeedMoneyChange && state.tariff?.isMoneyChangeAvailable == true
                ) {
                    options.needMoneyChangeAmount
                } else {
                    null
                },
                preOrderTime = if (state.tariff?.isPreOrderAvailable == true) {
                    options.preOrderDate
                } else {
                    null
                }
            )

            // Two assignments follow, so subscribers get two emissions: first the options, then
            // the fasten selection.
            state = newState
            updateRouteDetails(options.fastenOptions)
            return true
        }
    }

    private fun updateRouteDetails(list: List<OrderComment>) {
        // A default state is created when absent; only the selected options are replaced.
        val newFastenOrderState = state.fastenCreateOrderState
            ?: FastenCreateOrderState()

        // The selection is replaced by a new mutable copy of list, detached from the caller's
        // list.
        state = state.copy(
            fastenCreateOrderState = newFastenOrderState.copy(selectedFastenOptions = list.toMutableList())
        )
    }

    /**
     * Each flag is true when the current state uses something the given tariff lacks. For example,
     * isNeedPreOrderCheck is set when a pre-order time exists and the tariff has no pre-orders.
     */
    fun getTariffOption(tariff: Tariff) = TariffOption(
        isNeedPreOrderCheck = state.preOrderTime != null && !tariff.isPreOrderAvailable,
        isNeedOrderForSmbElseCheck = state.isOrderByTime && !tariff.isOrderByTimeAvailable,
        isNeedChildSeatCheck = state.isChildSeat && !tariff.isChildSeatAvailable,
        isNeedAnimalCheck = state.isWithAnimal && !tariff.isAnimalAvailable,
        isNeedTableCheck = state.isWithTable && !tariff.isTableAvailable,
        isNeedNoSmokeCheck = state.isNoSmokeDriver && !tariff.isNoSmokeDriverAvailable,
        isNeedReceiptCheck = state.isWithReceipt && !tariff.isReceiptAvailable,
        isNeedMoneyChangeCheck = state.isNeedMoneyChange && !tariff.isMoneyChangeAvailable,
        isNeedYellowNumbersCheck = state.isYellowNumbers &&
                !tariff.isYellowNumbersAvailable,
        isNeedForeignerCheck = state.isForeigner && !tariff.isForeignerAvailable,
        isLuggageCheck = state.luggage != LuggageType.NO_LUGGAGE && !tariff.isLuggageAvailable,
        isPaymentSberbankCheck = state.paymentType == PaymentMethod.SBERBANK &&
                !tariff.isSberbankPaymentAvailable,
        isPaymentCorpCardCheck = state.paymentType == PaymentMethod.CORP_CARD &&
                !tariff.isCorpCardPaymentAvailable,
        isPaymentBankCardCheck = state.paymentType == PaymentMethod.BANK_CARD &&
                !tariff.isBankCardPaymentAvailable
    )

    fun isPaymentBlocked(paymentType: PaymentMethod): Boolean {
        val tariff = state.tariff

        // True only when a pre-order time is set, the current tariff accepts pre-orders, and the
        // time falls outside the limit for paymentType. With no tariff, nothing is blocked.
        return state.preOrderTime != null
                && tariff != null
                && tariff.isPreOrderAvailable
                && !isDeliveryTimeAllowed(state.preOrderTime!!, tariff, paymentType)
    }

    fun isTariffBlocked(tariff: Tariff): Boolean {
        // Same test as isPaymentBlocked, but for a candidate tariff with the current payment type.
        // A tariff without pre-orders is never blocked here.
        return state.preOrderTime != null
                && tariff.isPreOrderAvailable
                && !isDeliveryTimeAllowed(
            state.preOrderTime!!, tariff, state.paymentType
        )
    }

    fun resetPaymentType() {
        state = state.copy(
            paymentType = if (state.paymentType == PaymentMethod.BANK_CARD) {
                PaymentMethod.CASH
            } else {
                state.paymentType
            },
            bankCard = null
        )
    }

    fun clearOrderDetails() {
        // Drops the whole fasten selection; the next applyOptions that reaches updateRouteDetails
        // starts again from a default FastenCreateOrderState.
        state = state.copy(
            fastenCreateOrderState = null
        )
    }

    fun setServiceOption(deliveryInfo: DeliveryInfo?) {
        state = state.copy(
            deliveryInfo = deliveryInfo
        )
    }

    private fun getLimitIfEnabled(enabled: Boolean): Int? {
        return when (enabled) {
            // Reads the amount from the current state, so callers compute it before they assign
            // the new state.
            true -> state.needMoneyChangeAmount
            false -> null
        }
    }

    private fun isPaymentTypeAllowed(tariff: Tariff?, paymentType: PaymentMethod?): Boolean {
        // A missing tariff, or a null list of payment types, allows every type.
        val list = tariff?.availablePaymentTypes ?: return true
        return list.contains(paymentType)
    }

    private fun isDeliveryTimeValid(
        time: DateTime?,
        tariff: Tariff?,
        paymentType: PaymentMethod?
    ): Boolean {
        // Adds the null checks and the tariff's pre-order flag in front of isDeliveryTimeAllowed.
        return time != null && tariff != null && tariff.isPreOrderAvailable
                && isDeliveryTimeAllowed(time, tariff, paymentType)
    }

    private fun isDeliveryTimeAllowed(
        time: DateTime, tariff: Tariff, paymentType: PaymentMethod?
    ): Boolean {
        // Bank card payment on a tariff with automatic bank card payment uses
        // maxTimeForBankCardPreorder; every other case uses maxTimeForPreorder.
        return if (tariff.isAutoBankCardPaymentAvailable
            && paymentType == PaymentMethod.BANK_CARD
        ) {
            isWithinMaxHours(time, tariff)
        } else {
            isWithinMinHours(time, tariff)
        }
    }

    private fun isWithinMaxHours(time: DateTime, tariff: Tariff?): Boolean {
        // The time must be strictly before now plus the limit in hours. For example, a limit of 24
        // rejects a time 30 hours ahead. A null, zero or negative limit rejects every time.
        return tariff?.maxTimeForBankCardPreorder
            ?.let { it > 0 && time.isBefore(DateTime.now().plusHours(it)) }
            ?: false
    }

    private fun isWithinMinHours(time: DateTime, tariff: Tariff?): Boolean {
        // Same rule as isWithinMaxHours, using maxTimeForPreorder.
        return tariff?.maxTimeForPreorder
            ?.let { it > 0 && time.isBefore(DateTime.now().plusHours(it)) }
            ?: false
    }

    private fun loadStoredState(): CreateOrderState {
        // State is keyed by the current order from cityHolder; without a stored entry, a fresh one
        // is built.
        return stateStorage.load(cityHolder.getCurrentOrder())
            ?: initialState()
    }

    private fun initialState(): CreateOrderState {
        var savedPaymentType = cityRepository.getSession(cityHolder.getCurrentOrder())
        // CASH in the session counts as no choice, so the global setting from persistentStorage
        // can override it.
        savedPaymentType = if (savedPaymentType == null || savedPaymentType == PaymentMethod.CASH) {
            persistentStorage.getSettings().getPaymentType()
        } else {
            savedPaymentType
        }

        val corpCard = corpCardRepository.getPlaylists().firstOrNull()
        val cachedRecords = bankCardRepository.getCachedRecords()
        val cachedBankRecord = cachedRecords?.firstOrNull()
        val fastenBankCard = fastenBankCardRepository.getCachedTracks().firstOrNull()

        // A card-based type needs a matching card. For example, a saved CORP_CARD with no corp
        // card gives CASH while savedPaymentType keeps CORP_CARD. A null saved type also ends as
        // CASH.
        val paymentType = when (savedPaymentType) {
            PaymentMethod.CORP_CARD -> {
                if (corpCard != null) {
                    PaymentMethod.CORP_CARD
                } else {
                    PaymentMethod.CASH
                }
            }
            PaymentMethod.BANK_CARD -> {
                if (cachedBankRecord != null || fastenBankCard != null) {
                    PaymentMethod.BANK_CARD
                } else {
                    PaymentMethod.CASH
                }
            }
            else -> savedPaymentType
        } ?: PaymentMethod.CASH

        return CreateOrderState.empty().copy(
            savedPaymentType = savedPaymentType,
            paymentType = paymentType,
            corpCard = corpCard.takeIf { paymentType == PaymentMethod.CORP_CARD },
            bankCard = if (paymentType == PaymentMethod.BANK_CARD) {
                cachedBankRecord ?: fastenBankCard?.let { BankCard(it.lastFourDigits, it.cardType) }
            } else {
                null
            },
            fastenBankCard = fastenBankCard
        )
    }

    private fun applyStateChange(oldState: CreateOrderState, newState: CreateOrderState) {
        // Payment type changes are written both to the global settings and to the session for the
        // current order, which initialState reads back.
        if (oldState.paymentType != newState.paymentType) {
            persistentStorage.getSettings().setPaymentType(newState.paymentType)
            cityRepository.saveSession(cityHolder.getCurrentOrder(), newState.paymentType)
        }

        // A corp card is stored in the repository only while CORP_CARD is the payment type and the
        // card has changed.
        if (newState.paymentType == PaymentMethod.CORP_CARD && oldState.corpCard != newState.corpCard) {
            newState.corpCard?.let { corpCardRepository.addPlaylist(it) }
        }
    }

    fun refreshState() {
        // Starts from an empty state and carries over only the tariff and payment fields, so
        // addresses, options, times and the fasten selection are cleared.
        val newState = CreateOrderState.empty()
        val tariff = state.tariff

        state = newState.copy(
            tariff = tariff,
            paymentType = state.paymentType,
            savedPaymentType = state.savedPaymentType,
            corpCard = state.corpCard,
            bankCard = state.bankCard,
            fastenBankCard = state.fastenBankCard
        )
    }
}
