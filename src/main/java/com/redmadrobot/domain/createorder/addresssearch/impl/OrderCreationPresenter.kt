/*
 * Implements CreateOrderView by handing each call to one collaborator: the order state store, the
 * flow router, the payment store, several repositories or the analytics tracker. Router calls turn
 * user actions into step objects that move the order flow along, while setters write into the
 * shared state held by the state store. Properties such as orderId and passengerCount are
 * recomputed on every read from their collaborators, and nothing is cached in this class.
 * Analytics calls read the current order from the map controller at the moment they run, so they
 * reflect whatever city is active then.
 */
package com.redmadrobot.domain.createorder.addresssearch.impl

import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.geo.Currency2
import com.redmadrobot.model.corpcard.CorpCard
import com.redmadrobot.b.e.order.OrderCostAndRoute
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.b.e.order.RouteOptimization
import com.redmadrobot.taxi.order.OrderCreationOptions
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.createorder.addresssearch.CreateOrderView
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepDone
import com.redmadrobot.domain.createorder.addresssearch.step.StepIndexed
import com.redmadrobot.domain.createorder.addresssearch.step.StepLoading
import com.redmadrobot.domain.createorder.addresssearch.step.StepOrdered
import com.redmadrobot.domain.createorder.addresssearch.step.StepReset
import com.redmadrobot.domain.createorder.addresssearch.step.StepSkip
import com.redmadrobot.domain.createorder.addresssearch.step.StepStart
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.order.model.CreateOrderState
import com.redmadrobot.domain.order.model.PickupTime
import com.redmadrobot.domain.order.model.TariffOption
import com.redmadrobot.domain.cards.contract.CardsStore
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.filter.OrderFilter
import com.redmadrobot.domain.repository.PreferencesStore
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.repository.playlists.PlaylistRepository
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.repository.search.SearchRepository
import com.redmadrobot.domain.repository.settings.ApiKeyProvider
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.repository.tokens.TokenProvider
import com.redmadrobot.domain.repository.visits.VisitRepository
import io.reactivex.Single
import org.joda.time.DateTime

class OrderCreationPresenter(
    private val router: FlowListener,
    private val stateStore: CreateOrderInteractor,
    private val costRepository: SearchRepository,
    private val createOrderRepository: TokenProvider,
    private val firebaseRepository: ApiKeyProvider,
    private val cityHolder: MapController,
    private val corpCardRepository: PlaylistRepository,
    private val bankCardRepository: RecordRepository,
    private val historyRepository: CatalogRepository,
    private val etaRepository: VisitRepository,
    private val settingsRepository: PreferencesStore,
    private val userHolder: AuthService,
    private val analyticsEventSender: AnalyticsTracker,
    private val fastenBankCardRepository: TrackRepository,
    private val remoteConfigRepository: SettingsStore,
    private val paymentInteractor: CardsStore
) : CreateOrderView {

    /**
     * The time is stored first, then pickupTime goes to the store's setCreateOrderError; either
     * may be null and is forwarded as is.
     */
    override fun setDateAndTime(time: DateTime?, pickupTime: PickupTime?) {
        stateStore.setTime(time)
        stateStore.setCreateOrderError(pickupTime)
    }

    override val corpCards: List<CorpCard>
        get() = paymentInteractor.getSelections()

    /**
     * The stored offset is read here and written by removeCardAt, so the two work as a
     * getter/setter pair.
     */
    override val step: Int
        get() = settingsRepository.getOffset()


    /**
     * The stored limit is read here and written by selectCardAt.
     */
    override val passengerCount: Int
        get() = settingsRepository.getLimit()

    /**
     * A true flag routes StepDone and a false flag routes StepStart; no state is written.
     */
    override fun setUseBonus(useBonus: Boolean) {
        if (useBonus) router.handleStep(StepDone)
        else router.handleStep(StepStart)
    }

    override fun setComment(comment: String) {
        // Only the enter field of the start address changes, e.g. comment "Gate 3" keeps every
        // other field; with no start address, null is passed to setPoint.
        stateStore.setPoint(stateStore.state.addressFrom?.copy(enter = comment))
    }

    override val route: Currency2
        get() = cityHolder.currentOrder.currency

    override fun setDate(dateTime: DateTime) {
        // The date is only sent to analytics with the region id and is not stored.
        analyticsEventSender.trackChangePreorderTime(cityHolder.currentOrder.regionId, dateTime)
    }

    override fun listCards(reload: Boolean): List<BankCard> {
        return paymentInteractor.getCards()
    }

    /**
     * The city id is read from the state store; unselectCardAt writes it through saveCityId.
     */
    override val seatCount: Int
        get() = stateStore.getCityId()

    override fun reset() {
        router.handleStep(StepReset)
    }

    override fun showDetails() {
        analyticsEventSender.setUserCity(cityHolder.currentOrder)
    }

    /**
     * With no tariffs loaded in the controller, an empty list is returned instead of null.
     */
    override val options: List<Tariff>
        get() = cityHolder.addresses ?: emptyList()

    override fun clearField(value: String) {
        stateStore.setCorpCardNumber(value)
    }

    override fun cancelOrder() {
        router.handleStep(StepLoading)
    }

    /**
     * Each read builds a new Single from the state and API key as they are at that moment, so
     * keeping the Single from one read does not pick up later edits.
     */
    override val orderId: Single<String>
        get() = createOrderRepository.requestToken(
            stateStore.state,
            firebaseRepository.apiKey
        )

    /**
     * True only when the auth service reports a push token.
     */
    override val isValid: Boolean
        get() = userHolder.hasPushToken()

    override fun loadBankCards(): Single<List<BankCard>> {
        return bankCardRepository.loadRecords()
    }

    /**
     * The same saveSelection call also takes bank cards in addBankCard.
     */
    override fun selectCorpCard(corpCard: CorpCard) {
        paymentInteractor.saveSelection(corpCard)
    }

    override fun setSeatNumbers(optimalRoute: List<Int>, routeOptimizationType: RouteOptimization) {
        stateStore.optimizeRoute(optimalRoute, routeOptimizationType)
    }

    override fun isTariffBlocked(tariff: Tariff): Boolean {
        return stateStore.isTariffBlocked(tariff)
    }

    /**
     * The step carries the number of destination addresses; for example, two destinations route
     * StepIndexed(2).
     */
    override fun clearPayment() {
        router.handleStep(
            StepIndexed(
                stateStore.state.addressTo.size
            )
        )
    }

    override fun setSelectedIndex(index: Int) {
        router.handleStep(StepOrdered(index))
    }

    /**
     * The value, which may be null, is stored against the given order id.
     */
    override fun setIntField(orderId: String, integer: Int?) {
        etaRepository.setVisitCount(orderId, integer)
    }

    override fun tariffOption(tariff: Tariff): TariffOption {
        return stateStore.getTariffOption(tariff)
    }

    override fun hideDetails() {
        router.handleStep(StepSkip)
    }

    override fun addBankCard(bankCard: BankCard) {
        paymentInteractor.saveSelection(bankCard)
    }

    override fun removeCardAt(index: Int) {
        settingsRepository.setOffset(index)
    }

    override fun setDateField(orderId: String, createOrderTime: DateTime) {
        etaRepository.setFirstVisit(orderId, createOrderTime)
    }

    override fun startOrder() {
        stateStore.resetRouteOrder()
    }

    override fun resetOrder() {
        paymentInteractor.clearCards()
    }

    override fun unselectCardAt(index: Int) {
        stateStore.saveCityId(index)
    }

    override fun nextStep() {
        paymentInteractor.clearSelections()
    }

    override fun selectCardAt(index: Int) {
        settingsRepository.setLimit(index)
    }

    /**
     * The state store's isPaymentBlocked answer is returned unchanged.
     */
    override fun isPaymentMethodAvailable(paymentType: PaymentMethod): Boolean {
        return stateStore.isPaymentBlocked(paymentType)
    }

    /**
     * The caller's orderState is used, not the state held in the store.
     */
    override fun submitOrder(orderState: CreateOrderState, routeOptimizationType: RouteOptimization): Single<OrderCostAndRoute> {
        return costRepository.searchByCriteria(orderState, routeOptimizationType)
    }

    override fun finishOrder() {
        historyRepository.clearCatalog()
    }

    /**
     * Analytics fires only when the store reports that applying the options returned true. Because
     * this runs after the store has been updated, the event receives the new state.
     */
    override fun applyOptions(orderCreationOptions: OrderCreationOptions) {
        if (stateStore.applyOptions(orderCreationOptions)) {
            analyticsEventSender.trackCloseOptions(cityHolder.currentOrder.regionId, stateStore.state)
        }
    }

    /**
     * The fourth argument is always false, and the last one comes from isRegionalCity.
     */
    override fun trackConfirm(bankCard: BankCard?, orderEventParams: OrderFilter) {
        analyticsEventSender.trackConfirmScreen(
            cityHolder.currentOrder,
            stateStore.state,
            orderEventParams,
            false,
            isRegionalCity()
        )
    }

    /**
     * True only when the remote config flag is set and the current order's display name exactly
     * matches, with case, one of the eight listed names; a listed city with the flag off gives
     * false.
     */
    private fun isRegionalCity(): Boolean {
        val currentCity = cityHolder.currentOrder.displayName
        val regionalCities = listOf(
            "Екатеринбург",
            "Калининград",
            "Магнитогорск",
            "Новокузнецк",
            "Новосибирск",
            "Пенза",
            "Псков",
            "Самара"
        )
        return (remoteConfigRepository.isTutorialShown
                && regionalCities.contains(currentCity))
    }
}
