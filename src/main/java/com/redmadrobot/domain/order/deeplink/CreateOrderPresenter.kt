/*
 * Implements the trip view by handing each call to collaborators. UI events become steps on the
 * router. Analytics calls pass along the shared order state and the map controller's current
 * order. The other calls read, write or clear repositories. It keeps no state of its own.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepBack
import com.redmadrobot.domain.createorder.addresssearch.step.StepCancel
import com.redmadrobot.domain.createorder.addresssearch.step.StepOrdered
import com.redmadrobot.domain.createorder.addresssearch.step.StepReset
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.filter.OrderFilter
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.repository.catalog.CatalogRepository
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.repository.settings.ApiKeyProvider
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.repository.tokens.TokenProvider
import com.redmadrobot.domain.repository.visits.VisitRepository
import com.redmadrobot.domain.route.RouteRepository
import com.redmadrobot.domain.trip.TripView
import com.redmadrobot.geo.Currency
import com.redmadrobot.taxi.payment.BankCard
import io.reactivex.Single
import org.joda.time.DateTime

class CreateOrderPresenter(
    private val router: FlowListener,
    private val stateStore: CreateOrderInteractor,
    private val cityHolder: MapController,
    private val analyticsEventSender: AnalyticsTracker,
    private val createOrderRepository: TokenProvider,
    private val firebaseRepository: ApiKeyProvider,
    private val userHolder: AuthService,
    private val remoteConfigRepository: SettingsStore,
    private val historyRepository: CatalogRepository,
    private val orderStatusRepository: RouteRepository,
    private val etaRepository: VisitRepository,
    private val bankCardRepository: RecordRepository,
    private val fastenBankCardRepository: TrackRepository
) : TripView {

    /**
     * The Single comes straight from the token provider, built from the whole order state and the
     * current API key; errors and threading are whatever that Single carries.
     */
    override fun loadTitle(): Single<String> {
        return createOrderRepository.requestToken(stateStore.state, firebaseRepository.apiKey)
    }

    override fun showProgress() {
        // The order cache is cleared before the back step is raised, so anything the step triggers
        // runs after the cache is emptied.
        orderStatusRepository.clearOrderCache()
        router.handleStep(StepBack)
    }

    override fun hideProgress() {
        router.handleStep(StepCancel)
    }

    override fun refresh() {
        historyRepository.clearCatalog()
    }

    /**
     * The currency comes from the map controller's current order, not from the order state.
     */
    override fun getCurrentTrip(): Currency {
        return cityHolder.currentOrder.currency
    }

    /**
     * Tracked records are turned into cards that carry only the last four digits and the card
     * type.
     */
    override fun getAddresses(isNew: Boolean): List<BankCard> {
        // True picks the tracked records and false the cached ones (none when nothing is cached).
        return if (isNew) fastenBankCardRepository.getTrackRecords().map { BankCard(it.lastFourDigits, it.cardType) }
        else bankCardRepository.getCachedRecords().orEmpty()
    }

    override fun showTripDialog(tripId: Int?, userId: Long?, orderEventParams: OrderFilter) {
        analyticsEventSender.trackCreateOrderButton(stateStore.state, cityHolder.currentOrder, orderEventParams)
    }

    override fun deleteTrip(tripId: Int?, userId: Long?, orderEventParams: OrderFilter) {
        analyticsEventSender.trackConfirmActionStart(stateStore.state, cityHolder.currentOrder, orderEventParams)
    }

    override fun showEditDialog(isNew: Boolean, tripName: String?, position: Int, orderEventParams: OrderFilter) {
        analyticsEventSender.trackCreateOrder(stateStore.state, isNew, cityHolder.currentOrder, position, tripName, orderEventParams)

        // Nothing below runs when the locale is null. The send-order event fires only for a new
        // order. The delivery event also needs a selected address with a fixed name.
        userHolder.locale?.let { city ->
            if (isNew) {
                analyticsEventSender.trackSendOrder(city, cityHolder.currentOrder.cityId)
                // Comparing with true treats a null selected address the same as false.
                if (cityHolder.selectedAddress?.hasFixedName() == true) {
                    analyticsEventSender.trackSendOrderDelivery(city, cityHolder.currentOrder.cityId)
                }
            }
        }
    }

    /**
     * The confirm-screen event receives a constant false next to the special-city flag.
     */
    override fun saveAddress(bankCard: BankCard?, orderEventParams: OrderFilter) {
        analyticsEventSender.trackConfirmScreen(
            cityHolder.currentOrder,
            stateStore.state,
            orderEventParams,
            false,
            isSpecialCity()
        )
    }

    /**
     * True only when the tutorial flag in settings is set and the current order's city name
     * exactly matches one of the eight listed names. A set flag with a city outside the list gives
     * false. The match is case- and spelling-sensitive.
     */
    private fun isSpecialCity(): Boolean {
        val city = cityHolder.currentOrder.cityName
        return remoteConfigRepository.isTutorialShown
                && (city in listOf(
            "Екатеринбург",
            "Калининград",
            "Магнитогорск",
            "Новокузнецк",
            "Новосибирск",
            "Пенза",
            "Псков",
            "Самара"
        ))
    }

    /**
     * The count is passed through unchanged, including null.
     */
    override fun setTripName(orderId: String, integer: Int?) {
        etaRepository.setVisitCount(orderId, integer)
    }

    override fun setTripDate(orderId: String, createOrderTime: DateTime) {
        etaRepository.setFirstVisit(orderId, createOrderTime)
    }

    override fun showError() {
        router.handleStep(StepReset)
    }

    /**
     * The ordered step is always raised with 0.
     */
    override fun hideDialog() {
        router.handleStep(StepOrdered(0))
    }

}
