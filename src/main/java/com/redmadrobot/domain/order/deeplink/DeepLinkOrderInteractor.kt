/*
 * Applies a route order that arrives from a deep link and backs the search screen, passing each
 * SearchView call on to one of the injected stores, repositories or trackers. A deep-link order
 * goes through two steps. First, search resolves its start and end points through searchRepository
 * and, when needed, coordinateRepository. Then removeFilter writes the resolved points, the
 * matching tariff and the order options into stateStore and sends two steps to router. Analytics
 * are sent as soon as the object is built, and clearSearch uploads pending ratings and tickets
 * together.
 */
package com.redmadrobot.domain.order.deeplink

import com.redmadrobot.b.e.order.LuggageType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.b.e.order.PaymentMethod
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.StepError
import com.redmadrobot.domain.createorder.addresssearch.step.StepFlagged
import com.redmadrobot.domain.contract.AuthService
import com.redmadrobot.domain.contract.MapController
import com.redmadrobot.domain.di.AnalyticsTracker
import com.redmadrobot.domain.order.RouteOrder
import com.redmadrobot.domain.order.TripInfo
import com.redmadrobot.domain.order.model.CreateOrderInteractor
import com.redmadrobot.domain.order.model.TariffOption
import com.redmadrobot.domain.places.PlaceDetailsSource
import com.redmadrobot.domain.places.PlaceRepository
import com.redmadrobot.domain.repository.PreferencesStore
import com.redmadrobot.domain.repository.events.EventRepository
import com.redmadrobot.domain.repository.records.RecordRepository
import com.redmadrobot.domain.repository.records.TrackRepository
import com.redmadrobot.domain.review.ReviewOrderDelegate
import com.redmadrobot.domain.trip.SearchView
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.taxi.order.OrderCreationOptions
import com.redmadrobot.taxi.payment.BankCard
import com.redmadrobot.taxi.tariff.Tariff
import io.reactivex.Completable
import io.reactivex.Single

class DeepLinkOrderInteractor(
    private val router: FlowListener,
    private val cityHolder: MapController,
    private val bankCardRepository: RecordRepository,
    private val settingsRepository: PreferencesStore,
    private val stateStore: CreateOrderInteractor,

    private val userHolder: AuthService,
    private val favoritesRepository: EventRepository,
    private val analyticsEventSender: AnalyticsTracker,
    private val reviewOrderDelegate: ReviewOrderDelegate,

    private val fastenBankCardRepository: TrackRepository,
    private val searchRepository: PlaceRepository,
    private val coordinateRepository: PlaceDetailsSource
) : SearchView {

    /**
     * Runs during construction, so cityHolder, userHolder, favoritesRepository and stateStore must
     * already be usable when this object is created.
     */
    init {
        this.initializeSession()
    }

    override fun setTariff(tariff: Tariff) {
        // cityHolder is told about the tariff before stateStore stores it.
        cityHolder.isAddressSelected(tariff)
        stateStore.setTariff(tariff)
    }


    override fun getSearchQuery(): Tariff? {
        return cityHolder.getSelectedAddress()
    }

    override fun getTripDetails(tariff: Tariff): TariffOption {
        return stateStore.getTariffOption(tariff)
    }

    override fun clearResults() {
        // Each tracking call reads cityId from the current order at the moment it is called.
        analyticsEventSender.trackFromRateChange(cityHolder.getCurrentOrder().cityId)
    }

    override fun setLoading(loading: Boolean) {
        analyticsEventSender.trackRateChanged(loading, cityHolder.getCurrentOrder().cityId)
    }

    override fun showKeyboard() {
        stateStore.setPaymentType(PaymentMethod.CASH)
    }

    override fun setBankCard(bankCard: BankCard) {
        stateStore.setBankCard(bankCard)
    }

    /**
     * When fasten is true, track records are mapped to BankCard using only lastFourDigits and
     * cardType; otherwise the records repository's list is returned as is.
     */
    override fun loadResults(fasten: Boolean): Single<List<BankCard>> {
        return when (fasten) {
            true -> fastenBankCardRepository.loadTrackRecords()
                .map { cards -> cards.map { BankCard(it.lastFourDigits, it.cardType) } }
            else -> bankCardRepository.loadRecords()
        }
    }

    override fun setEmptyState(b: Boolean) {
        // setEmptyState and isSearching read and write the same sync flag in settingsRepository.
        settingsRepository.setSyncEnabled(b)
    }

    override fun isSearching(): Boolean {
        return settingsRepository.isSyncEnabled()
    }

    override fun hideKeyboard() {
        stateStore.resetPaymentType()
    }

    /**
     * Single.zip emits only when both lookups succeed; if either fails, the returned Single fails
     * and the order is left unchanged.
     */
    override fun search(deepLinkOrder: RouteOrder): Single<RouteOrder> {
        // Resolves both route points and writes them back into the order
        val zip = Single.zip(
            resolveDeepLinkPoint(deepLinkOrder.fromPoint),
            resolveDeepLinkPoint(deepLinkOrder.toPoint)
        ) { from: NavPoint, to: NavPoint ->
            deepLinkOrder.fromPoint.point = from
            // The passed order is changed in place, and the same instance is emitted, so the
            // caller's reference sees the resolved points.
            deepLinkOrder.toPoint.point = to
            deepLinkOrder
        }
        return zip
    }

    override fun removeFilter(deepLinkOrder: RouteOrder) {
        // The start point is set, and the destination replaces the address at index 0.
        stateStore.setPoint(deepLinkOrder.fromPoint)
        stateStore.replaceAddress(deepLinkOrder.toPoint, 0)

        // Selects the tariff whose id matches the one from the deep link, if any
        cityHolder.getAddresses()?.firstOrNull { it.id.toString() == deepLinkOrder.note }?.let { tariff ->
            stateStore.setTariff(tariff)
        }
        // This runs after the tariff is chosen. The state's tariffId then takes deepLinkOrder.note,
        // which is the value used for the tariff match, not the comment.
        stateStore.applyOptions(buildOrderFromDeepLink(deepLinkOrder))
        stateStore.state.tariffId = deepLinkOrder.note
        // Sends StepFlagged(false) first and StepError second; the router receives them in that
        // order.
        router.handleStep(StepFlagged(false))
        router.handleStep(StepError)
    }

    /**
     * The comment and the extras are the only values taken from the deep link; everything else is
     * a fixed default.
     */
    private fun buildOrderFromDeepLink(deepLinkOrder: RouteOrder): OrderCreationOptions {
        // Every option is off and luggage fixed here, and null extras become an empty list.
        return OrderCreationOptions(
                orderComment = deepLinkOrder.comment, additionalPhone = null,
                childSeat = false, childSeatComment = null,
                luggage = LuggageType.NO_LUGGAGE,
                animal = false, useTable = false, yellowNumbers = false, foreigner = false,
                noSmoke = false, receipt = false, needMoneyChange = false,
                fastenOptions = deepLinkOrder.extras ?: listOf(),
                needMoneyChangeAmount = null, preOrderDate = null
        )
    }

    override fun selectResult(i: Int) {
        // selectResult writes the offset, while getResultCount reads the version, which is a
        // different setting.
        settingsRepository.setOffset(i)
    }

    override fun getResultCount(): Int {
        return settingsRepository.getVersion()
    }

    override fun hasResults(): Boolean {
        return userHolder.hasPushToken()
    }

    /**
     * Both uploads run merged; the result completes when both complete and fails if either fails.
     */
    override fun clearSearch(): Completable {
        return ratingCompletable.mergeWith(ticketsCompletable)
    }

    /**
     * This getter is evaluated on each access, so pending tickets are checked when clearSearch is
     * called, not when the object is built.
     */
    private val ticketsCompletable: Completable
        get() = if (reviewOrderDelegate.hasPendingTickets()) {
            reviewOrderDelegate.sendPendingTickets()
        } else {
            Completable.complete()
        }

    private val ratingCompletable: Completable
        get() = if (reviewOrderDelegate.hasPendingRatings()) {
            reviewOrderDelegate.sendPendingRatings()
        } else {
            Completable.complete()
        }

    private fun initializeSession() {
        // For an unauthorized user, the session event is sent before the cache is reset.
        // hasFavorites is null when no events are cached.
        if (!userHolder.isAuthorized()) {
            analyticsEventSender.trackFromScreenSession(
                    cityId = cityHolder.getCurrentOrder().cityId,
                    hasFavorites = favoritesRepository.cachedEvents?.isNotEmpty(),
                    defaultPaymentType = stateStore.state.paymentType
            )
            userHolder.resetCache()
        }

        // The locale event does not depend on the authorization check and is sent whenever a
        // locale exists.
        val locale = userHolder.getLocale()
        if (locale != null) {
            analyticsEventSender.trackFromScreenEvent(locale, cityHolder.getCurrentOrder().cityId)
        }
    }

    override fun applyFilter(eventData: TripInfo) {
        // The current order is fetched three times, once for each of the city, map type and geo
        // service fields.
        analyticsEventSender.trackFromScreen(
            cityHolder.getCurrentOrder().cityId,
            cityHolder.getCurrentOrder().mapType.toString(),
            cityHolder.getCurrentOrder().geoService.type,
            eventData.amountCars,
            eventData.etaForAnalytics,
            eventData.isExpress
        )
    }

    override fun showPoint(point: FullInfoPoint?) {
        // Null is passed through, which clears the stored point.
        favoritesRepository.currentUser = point
    }

    // Uses coordinates when present, otherwise looks the point up by its address
    private fun resolveDeepLinkPoint(point: FullInfoPoint): Single<NavPoint> {
        val coordinates = point.point.coordinates
        // For example, a point with coordinates skips the address lookup entirely; a point with
        // only a name and house goes through the filtered search.
        return if (coordinates != null) {
            findNearestPoint(coordinates)
        } else {
            resolveAddressPoint(point.point)
        }
    }

    private fun findNearestPoint(latLng: LatLngWrapper): Single<NavPoint> {
        // Coordinates are passed as strings. first() throws on an empty result, and inside map
        // that becomes an error of the returned Single.
        return searchRepository.searchPlaces(latLng.latitude.toString(), latLng.longitude.toString())
            .map { it.first().point }
    }

    private fun resolveAddressPoint(point: NavPoint): Single<NavPoint> {
        // Only the first filtered match is used. An empty list fails the Single in the same way as
        // in findNearestPoint.
        return searchRepository.searchPlacesFiltered(point.name, point.house, true)
            .map { it.first() }
            .flatMap(::resolvePointCoordinates)
    }

    private fun resolvePointCoordinates(point: NavPoint): Single<NavPoint> {
        // Place details are requested only when coordinates are missing; the fetched coordinates
        // are then written into the same point object.
        return if (point.coordinates == null) {
            coordinateRepository.getPlaceDetails(point.formattedAddress).map { coordinates ->
                point.coordinates = coordinates
                point
            }
        } else {
            Single.just(point)
        }
    }
}
