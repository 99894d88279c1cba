/*
 * Runs the pickup-point step of order creation on a map. Each camera move reverse-searches points
 * at the map center, shows the first named result and loads an ETA for it. The outcomes fill a
 * shared TripInfo record, which fromInteractor.applyFilter receives once, when it first becomes
 * filled. setDeepLinkOrder starts the order-state, card and location subscriptions, while
 * onFirstViewAttach and attachView start car tracks, car counts and coachmarks. The private
 * disposables container holds only per-move work and is cleared on every move and on onStop, while
 * longer subscriptions go through addDisposable.
 */
package com.redmadrobot.app.presentation.create_order.di2

import android.os.Handler
import android.os.Looper
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.GoogleApiConnectionException
import com.patloew.rxlocation.GoogleApiConnectionSuspendedException
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.internal.configuration.isFasten
import com.redmadrobot.app.internal.configuration.isVezet
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.create_order.search.OrderSearchView
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.app.util.createHighAccuracyRequest
import com.redmadrobot.data.mapper.CentsConverter
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.data.rx.observeOnMain
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.di.AnalyticsTracker.TariffScreen
import com.redmadrobot.app.model.Address2
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.taxi.location.LatLngBounds2
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.geo.isCargo
import com.redmadrobot.geo.isFood
import com.redmadrobot.geo.isFoodDelivery
import com.redmadrobot.taxi.tariff.Tariff
import com.redmadrobot.domain.createorder.progress.ProgressSource
import com.redmadrobot.domain.coach.DeliveryCoachInteractor
import com.redmadrobot.domain.notifier.ActionNotifier
import com.redmadrobot.domain.favorites.impl2.NavigationStoreImpl
import com.redmadrobot.domain.cards.contract.ProgressStateStore
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen
import com.redmadrobot.domain.trip.SearchView
import com.redmadrobot.domain.order2.OrderSearchInteractor
import com.redmadrobot.domain.interactor.publicplace.PublicPlaceUseCase
import com.redmadrobot.domain.orders.history.HistoryStore
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.domain.order.RouteOrder
import com.redmadrobot.domain.order.TripInfo
import com.redmadrobot.domain.order.checkFilled
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.repository.PreferencesStore
import com.redmadrobot.domain.repository.settings.SettingsStore
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import io.reactivex.rxkotlin.plusAssign
import java.io.IOException
import java.net.SocketTimeoutException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.properties.Delegates
import ru.rutaxi.vezet.R
import timber.log.Timber

class OrderPresenter(
    private val rxLocation: RxLocation,
    private val fromInteractor: SearchView,
    private val pickupMapInteractor: OrderSearchInteractor,
    private val baseAddBankCardInteractor: ProgressSource,
    private val baseDeleteBankCardInteractor: ActionNotifier,
    private val baseMapInteractor: LocationMapper,
    private val permissionManager: Toggleable,
    private val daggerConfiguration: ConfigurationType,
    private val fastenBankCardUpdatesInteractor: ProgressStateStore,
    private val carTracksDisplayDelegate: TracksPresenter,
    private val createOrderRouter: FlowListener,
    private val explorerDetailsInteractor: NavigationStoreImpl,
    private val orderStateChangeNotifier: EventSource,
    private val recentAddressInteractor: HistoryStore,
    private val addressInteractor: AddressSearch,
    private val publicPlaceInteractor: PublicPlaceUseCase,
    private val deliveryCoachmarkInteractor: DeliveryCoachInteractor,
    private val settingsRepository: PreferencesStore,
    private val remoteConfigRepository: SettingsStore
) : BasePresenter<OrderSearchView>() {

    /**
     * Stays true until onInitialLoadDone. While it is true, fetchLastLocation converts the device
     * location through baseMapInteractor.toLatLng instead of building the LatLng directly.
     */
    private var isInitialLoad = true

    /**
     * Holds only the point search and ETA request of the latest map move. Clearing it on the next
     * move or in onStop stops a stale response from overwriting the view.
     */
    private val disposables = CompositeDisposable()

    /**
     * The same high-accuracy request is used for the settings check, the settings resolution and
     * the location updates.
     */
    private val locationRequest = createHighAccuracyRequest()

    /**
     * Every assignment runs the callback, including null and a repeat of the same point. So the
     * view's address text or not-found state always matches this field.
     */
    private var selectedPoint: NavPoint?
            by Delegates.observable(null as NavPoint?) { _, _, newValue ->
                if (newValue != null) {
                    view.setAddressText(newValue)
                } else {
                    view.setAddressNotFoundState()
                }
            }

    private val mapMode = AddressSource.MAP

    /**
     * Makes applyFilter run at most once for this presenter, although saveSearchState is called
     * from several callbacks. compareAndSet flips it only after checkFilled has passed.
     */
    private val isSearchSaved = AtomicBoolean(false)
    /**
     * A shared record that the search, ETA and car-count callbacks fill in. updateSearchPoint
     * resets startTime before each confirmation.
     */
    private val searchState = TripInfo(startTime = System.nanoTime())

    private var isCoachmarkShown = false
    private var isLocationRetried = false
    private var isRetryInProgress = false

    init {
        // Public places start prefetching as soon as the presenter is built, before any view is
        // attached. The result is not used in this class.
        publicPlaceInteractor.prefetchPublicPlaces().ioToMain().subscribe()
    }

    companion object {
        /**
         * canRetryLocation allows a retry only while the result count is below 5. With a count of
         * 4, reloadFlag selects result 5, and after that no further retry passes.
         */
        private const val MAX_RETRY_COUNT = 5
        /**
         * Upper bound on the recent-history entries shown as shortcuts.
         */
        private const val HISTORY_SHORTCUT_NUMBER = 5
    }

    /**
     * Starts the long-lived subscriptions, so call it once per presenter. Each call subscribes
     * again.
     */
    fun setDeepLinkOrder(endpoint: RouteOrder?) {
        endpoint?.let { route ->
            Handler(Looper.getMainLooper()).post {
                updateOrderDraft(route)
            }
        }

        fromInteractor.getSearchQuery()?.let { selected ->
            fromInteractor.setTariff(selected)
        }

        // Before any device location arrives, the camera goes to the city center at zoom 13.
        // fetchLastLocation later moves it to zoom 17.
        pickupMapInteractor.currentCityCenter?.let { position ->
            view.showGeoposition(
                CameraPosition2(LatLng(position.latitude, position.longitude), 13f),
                true
            )
        }

        observeOrderState()
        loadCards()
        observeDeletedCards()
        checkLocationPermission()

        if (daggerConfiguration.isFasten()) {
            sendDiagnostics()
        }
    }

    fun disposeAll() {
        // A null city label becomes an empty string. openGrocery passes referralUrl without such a
        // fallback.
        val text =
            pickupMapInteractor.cityLabel ?: ""
        view.showTabs(text)
    }

    fun openGrocery() {
        val text =
            pickupMapInteractor.referralUrl
        view.showTabs(text)
    }

    private fun observeOrderState() {
        // Each order-state event rewrites the pickup point and the tariff. The error handler is
        // empty, so a failing stream ends without any effect on the view.
        val update = orderStateChangeNotifier.observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { info ->
                    updateFromOrderData(info)
                },
                { /*ignore*/ }
            )
        addDisposable(update)
    }

    private fun updateOrderDraft(endpoints: RouteOrder) {
        // When both ids are non-zero, the route is passed on as is. If either id is 0 it is
        // searched first. For example, from id 12 and to id 0 takes the search path.
        if (endpoints.fromPoint.point.id != 0 &&
            endpoints.toPoint.point.id != 0
        ) {
            fromInteractor.removeFilter(endpoints)
        } else {
            val resolve = ioToMain(fromInteractor.search(endpoints))
            val d = resolve.subscribe(
                { order -> fromInteractor.removeFilter(order) },
                { e -> Timber.e(e) }
            )
            addDisposable(d)
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Only the first emitted count is used. A negative count is clamped, so -1 is stored as
        // "0" before saveSearchState.
        val result = carTracksDisplayDelegate.observeCount().firstOrError()
            .subscribe(
                { amountCars ->
                    searchState.amountCars = amountCars.coerceAtLeast(0).toString()
                    saveSearchState()
                },
                Timber::e
            )
        addDisposable(result)
        updateCarMarkers()
        observeCoachmarks()
    }

    private fun observeCoachmarks() {

        // The one-second delay and the filter mean that a false emission shows nothing. A true
        // emission shows the coachmark after the delay.
        val coachmark = deliveryCoachmarkInteractor.shouldShowCoach()
            .delay(1000, TimeUnit.MILLISECONDS)
            .filter { it }

        val mainSubs = coachmark.observeOnMain()
            .subscribe(
                {
                    // The view shows the coachmark before markCoachShown is called.
                    view.showDeliveryCoachmark()
                    deliveryCoachmarkInteractor.markCoachShown()
                },
                Timber::wtf
            )

        addDisposable(mainSubs)

        // When there are no suggestions, the method returns here, after the delivery coachmark
        // subscription has already been added.
        val flags = pickupMapInteractor.suggestions ?: return

        // Each call shows at most one of three coachmarks, checked in this order: the
        // notifications flag, then analytics, then dark mode. A branch sets its flag only when the
        // matching suggestion exists. For example, with notifications off and a food suggestion
        // present, the grocery coachmark is shown and the next call moves on to the analytics
        // branch.
        if (!settingsRepository.isNotificationsEnabled()) {
            val service =
                flags.firstOrNull { it.isFood() }

            if (service != null) {
                settingsRepository.setNotificationsEnabled(true)
                view.showGroceryCoachMark()
            }
        } else if (!settingsRepository.isAnalyticsEnabled()) {
            val service =
                flags.find { it.isFoodDelivery() }
            if (service != null) {
                settingsRepository.setAnalyticsEnabled(true)
                view.showFoodDeliveryCoachMark()
            }
        } else if (!settingsRepository.isDarkMode()) {
            val service =
                flags.find { it.isCargo() }
                    ?: return
            settingsRepository.setDarkMode(true)
            // When details or priority is null, the amount is converted from 0.
            val amount = CentsConverter.toUnits(service.details?.priority ?: 0)
            view.showCargoCoachMark(amount, pickupMapInteractor.cityDetails)
        }
    }

    private fun updateCarMarkers() {
        // For each suggestion, the first kind that matches wins, in the order food delivery, food,
        // cargo. So one suggestion shows at most one button.
        pickupMapInteractor.suggestions?.forEach {
            if (it.isFoodDelivery()) view.showFoodDeliveryButton()
            else if (it.isFood()) view.showGroceryButton()
            else if (it.isCargo()) view.showCargoButton()
        }
    }

    fun onMapReady(map: GoogleMap) {
        carTracksDisplayDelegate.setMap(map)
    }

    override fun attachView(view: OrderSearchView) {
        super.attachView(view)
        // Car tracks run only while a view is attached. detachView stops them.
        carTracksDisplayDelegate.start()
        createOrderRouter.handleScreen(FlowScreen.FROM_MAP)
    }

    override fun detachView(view: OrderSearchView) {
        super.detachView(view)
        carTracksDisplayDelegate.stop()
    }

    override fun destroyView(view: OrderSearchView) {
        super.destroyView(view)
    }

    private fun updateFromOrderData(orderData: OrderData) {
        updateFromPoint(orderData.addressFrom)
        view.updateTariff(orderData.tariff)
    }

    /**
     * A null point leaves the current selection unchanged, unlike applyPointSelection, which
     * clears it.
     */
    private fun updateFromPoint(point: FullInfoPoint?) {
        point?.let {
            selectedPoint = it.point
        }
    }

    private fun updateSearchPoint(point: NavPoint) {
        searchState.startTime = System.nanoTime()
        val full = FullInfoPoint(null, point, false)
        // Confirms the point with the MAP source and the shared state, after restarting its start
        // time.
        pickupMapInteractor.confirmAddress(full, mapMode, searchState)
    }

    fun onRetryLoad() {
        resetPickupView()
    }

    fun onPointSelected() {
        // With no selected point, null is passed on to openAddressDetails.
        val full = selectedPoint?.let { FullInfoPoint(null, it, false) }
        pickupMapInteractor.openAddressDetails(full, searchState)
    }

    fun onMapMoved(position: LatLng, span: LatLngBounds2) {
        // The track subscription goes through addDisposable, so the disposables.clear() below does
        // not cancel it.
        addDisposable(carTracksDisplayDelegate.subscribe(position, span))
        view.setAddressFindingState()
        view.setEtaRequestingState()
        // Cancels the previous move's search and ETA before the new search starts.
        disposables.clear()

        // The map center is sent as decimal strings. carCount counts successful searches and
        // seatCount counts failed ones.
        ioToMain(pickupMapInteractor.searchPoints(position.latitude.toString(), position.longitude.toString()))
            .doOnSuccess { searchState.carCount = searchState.carCount + 1 }
            .doOnError { searchState.seatCount = searchState.seatCount + 1 }
            .subscribe(
                { points ->
                    applyPoints(position, points)
                },
                { e ->
                    searchState.isExpress = false
                    saveSearchState()
                    resetView()
                    // SocketTimeoutException is also an IOException but is excluded from the
                    // no-internet message. Other errors only reset the view.
                    if (e is IOException && e !is SocketTimeoutException) {
                        view.showError(R.string.no_internet_error_message)
                    }
                }
            )
            .let { disposables += it }
    }

    private fun applyPoints(location: LatLng, points: List<FullInfoPoint>) {
        // A result counts as valid only when its first point has a non-blank name. An empty list
        // yields null, so it counts as invalid.
        val valid = !points.firstOrNull()?.point?.name.isNullOrBlank()
        searchState.isExpress = valid
        updateFromList(valid, points)

        if (valid) {
            view.setAddressFoundState()
            points.first().also {
                // The camera center replaces the point's own coordinates, so the pin position wins
                // over the geocoded one.
                it.point.coordinates = LatLngWrapper(location)
                // updateRecent is false here, so moving the map never adds a history entry.
                applyPoint(it)
            }
            loadCarsCount(location)
            markCoachmarkShown()
            view.showControls()
        } else {
            // An unnamed or empty result also increments seatCount, the same counter that search
            // errors increment.
            searchState.seatCount = searchState.seatCount + 1
            saveSearchState()
            resetView()
        }

        // An empty list additionally reports the map move with raw coordinates.
        if (points.isEmpty()) {
            pickupMapInteractor.trackMapMoved(location.latitude, location.longitude)
        }
    }

    private fun updateFromList(isValid: Boolean, points: List<FullInfoPoint>) {
        if (isValid) {
            fromInteractor.showPoint(points.first())
        } else {
            fromInteractor.showPoint(null)
        }
    }

    fun refreshPoint() {
        // Re-applies the current point with updateRecent true, which records it in history and
        // confirms it.
        applyPointSelection(selectedPoint, true)
    }

    private fun applyPointSelection(point: NavPoint?, updateRecent: Boolean) {
        // A missing point or missing coordinates clears the selection, and the delegate then shows
        // the not-found state.
        if (point == null || point.coordinates == null) {
            Timber.d("Point doesn't have coordinates")
            selectedPoint = null
            return
        }

        selectedPoint = point

        // Only house-valid points go into history and get confirmed.
        if (updateRecent && point.isHouseValid()) {
            recentAddressInteractor.addHistoryItem(FullInfoPoint(null, point, false))
            updateSearchPoint(point)
        }
    }

    fun onStartSearch() {
        view.showSelectTariffDialog()
        fromInteractor.clearResults()
    }

    fun applyTariff(tariff: Tariff) {
        val info = fromInteractor.getTripDetails(tariff)
        // An unavailable trip info selects the tariff directly. Otherwise the view asks the user
        // to confirm it with the info shown.
        if (!info.isAvailable()) {
            selectTariff(tariff)
        } else {
            view.confirmTariff(tariff, info)
        }
    }

    fun selectTariff(tariff: Tariff) {
        fromInteractor.setTariff(tariff)
        // Loading is switched on only when the chosen tariff differs from the stored query.
        // resetTariffChange switches it off.
        fromInteractor.setLoading(tariff != fromInteractor.getSearchQuery())
        val cityName = cityHolder.currentOrder.name
        var list = listOf(
            "Екатеринбург",
            "Калининград",
            "Магнитогорск",
            "Новокузнецк",
            "Новосибирск",
            "Пенза",
            "Псков",
            "Самара"
        )
        // The flag is true only when isTutorialShown is set and the current city name is in the
        // fixed list. Any other city sends false.
        var flag = remoteConfigRepository.isTutorialShown
            && cityName in list
        analyticsEventSender.trackTariffSelected(tariff, TariffScreen.FROM, flag)
    }

    fun resetTariffChange() {
        fromInteractor.setLoading(false)
    }

    fun setFromCategory(category: String) {
        pickupMapInteractor.trackCategorySelected(category)
    }

    fun setToCategory(category: String) {
        pickupMapInteractor.trackCategoryTapped(category)
    }

    fun setCategoryFilter(category: String) {
        pickupMapInteractor.trackCategoryClosed(category)
    }

    fun setAddressCategory(category: String) {
        pickupMapInteractor.trackCategoryDismissed(category)
    }

    fun onStop() {
        // Cancels the pending point search and ETA, then leaves the view without controls or ETA.
        disposables.clear()
        view.hideControls()
        view.setEtaNoInfoState()
    }

    fun onLocationRetry() {
        subscribeLocationSettings()
    }

    fun hideLocationProgress() {
        view.setGeopositionAvailable(false)
    }

    fun hideLoading() {
        view.showLocationTurnOffDialog()
    }

    fun showError() {
        view.openLocationSettings()
    }

    fun showPlaceholder() {
        view.checkLocationPermission()
    }

    fun onInitialLoadDone() {
        // After this call, later location fixes become a LatLng directly, without
        // baseMapInteractor.
        isInitialLoad = false
        showPlaceholder()
    }

    fun clearRoute() {
        pickupMapInteractor.openOrderCreation()
    }

    fun onAddressSelected(toPoint: FullInfoPoint) {
        if (daggerConfiguration.isVezet()) {
            analyticsEventSender.trackToShortcutSelected()
        }

        // A point without coordinates is resolved first. onErrorComplete turns a failed resolution
        // into completion, so openOrderCreation still runs. The loading indicator covers the whole
        // resolution.
        if (toPoint.point.coordinates == null) {
            val resolve = addressInteractor.resolvePoint(toPoint.point)
            val input = resolve.ignoreElement().onErrorComplete()
            val completable = input.ioToMain()
                .doOnSubscribe { view.showLoading() }
                .doAfterTerminate { view.hideLoading() }
            val d = completable.subscribe(
                { openOrderCreation(toPoint) },
                Timber::e
            )

            addDisposable(d)

        } else openOrderCreation(toPoint)
    }

    private fun openOrderCreation(toPoint: FullInfoPoint) {
        // The selected point becomes the route start, or null when there is none.
        val full = selectedPoint?.let { FullInfoPoint(null, it, false) }
        pickupMapInteractor.replaceRoutePoint(full, toPoint)
    }

    fun onAddressSelected(toAddress: Address2) {
        view.showLoading()
        // Finds the nearest address and passes it to the FullInfoPoint overload. The loading
        // indicator is hidden on both success and error.
        val mainSubs = ioToMain(explorerDetailsInteractor.findNearestAddress(toAddress))
            .subscribe(
                { address ->
                    view.hideLoading()
                    onAddressSelected(address)
                },
                { error ->
                    view.hideLoading()
                    handleError(error)
                }
            )

        addDisposable(mainSubs)
    }

    private fun saveSearchState() {
        // The first call where the state is filled wins. Later calls do nothing, even if fields
        // change afterwards.
        if (searchState.checkFilled() && isSearchSaved.compareAndSet(false, true)) {
            fromInteractor.applyFilter(searchState)
        }
    }

    private fun applyPoint(address: FullInfoPoint) {
        applyPointSelection(address.point, false)
    }

    private fun resetPickupView() {
        // Reached through onRetryLoad.
        if (canRetryLocation()) {
            isLocationRetried = true
            // isRetryInProgress blocks a nested retry and the coachmark while reloadFlag runs. The
            // finally block clears it even if selectResult throws. isLocationRetried is never
            // reset, so after one retry canShowCoachmark stays false.
            isRetryInProgress = true
            try {
                reloadFlag()
            } finally {
                isRetryInProgress = false
            }
        }
    }

    private fun canRetryLocation(): Boolean {
        // All four conditions must hold. For example, results present, a count of 3, permission
        // disabled and no retry running give true.
        val can = fromInteractor.hasResults()
            && fromInteractor.getResultCount() < MAX_RETRY_COUNT
            && !permissionManager.isEnabled
            && !isRetryInProgress

        return can
    }

    private fun reloadFlag() {
        // Selects the next result index. A count of 2 selects 3.
        var position = fromInteractor.getResultCount() + 1

        fromInteractor.selectResult(position)
    }

    private fun markCoachmarkShown() {
        if (canShowCoachmark()) {
            isCoachmarkShown = true
            fromInteractor.setEmptyState(true)
        }
    }

    private fun canShowCoachmark(): Boolean {
        // Requires results that are not still being searched, and no retry that has happened or is
        // running.
        val flag = fromInteractor.hasResults()
            && !fromInteractor.isSearching()
            && !isLocationRetried
            && !isRetryInProgress

        return flag
    }

    private fun checkLocationPermission() {
        // With permission off, geoposition is marked unavailable and the location settings are not
        // queried.
        if (!permissionManager.isEnabled) {
            hideLocationProgress()
        } else {
            // check only reads the settings. subscribeLocationSettings uses
            // checkAndHandleResolution, which can also ask the user to resolve them.
            val subscribe = rxLocation.settings().check(locationRequest)
            subscribe.map { it.locationSettingsStates.isLocationUsable }
            .subscribe(
                { isEnabled ->
                    onLocationSettings(isEnabled)
                },
                { e ->
                    handleLocationError(e) {
                        // Google API connection errors show the services zero screen instead. Any
                        // other error reports the settings as unusable.
                        onLocationSettings(false)
                    }
                }
            ).let { it2 -> addDisposable(it2) }
        }
    }

    private fun subscribeLocationSettings() {
        rxLocation.settings()
            .checkAndHandleResolution(locationRequest)
            .subscribe(
                { isEnabled -> onLocationSettings(isEnabled) },
                { e -> handleLocationError(e) { onLocationSettings(false) } }
            ).let { addDisposable(it) }
    }

    private fun onLocationSettings(isSuccessful: Boolean) {
        // Every settings result hides the zero screen, whatever its outcome.
        view.hideGoogleServicesZeroScreen()
        view.setGeopositionAvailable(isSuccessful)
        if (isSuccessful) {
            fetchLastLocation()
        }
    }

    private fun fetchLastLocation() {
        // Only the first location update is used. Errors are ignored, so the camera stays where it
        // was.
        rxLocation.location().updates(locationRequest)
            .firstOrError()
            .subscribe(
                { location ->
                val position = if (isInitialLoad) {
                    baseMapInteractor.toLatLng(location)
                } else {
                    LatLng(location.latitude, location.longitude)
                }
                view.showGeoposition(CameraPosition2(position, 17f))
            },
                {
                    // do nothing
                }
            ).let { addDisposable(it) }

    }

    private fun loadCards() {
        // Any configuration type other than "fasten" reloads cards on ProgressSource changes.
        if (daggerConfiguration.configurationType == "fasten") { loadFastenCards() } else { loadAddBankCards() }
    }

    private fun loadAddBankCards() {
        // Every change emission reloads the card list through updateBankCardsList.
        val event = baseAddBankCardInteractor.observeChanges()
        val updateSubs = ioToMain(event)
            .subscribe {
                updateBankCardsList()
            }

        addDisposable(updateSubs)
    }

    private fun loadFastenCards() {
        val observe = fastenBankCardUpdatesInteractor.observeProgress()
        val cardSubsFasten = ioToMain(observe)
            .subscribe {
                updateBankCardsList()
            }
        addDisposable(cardSubsFasten)
    }

    private fun observeDeletedCards() {
        // Each deletion event hides the keyboard.
        val cardSubs = ioToMain(baseDeleteBankCardInteractor.events)
            .subscribe {
                fromInteractor.hideKeyboard()
            }
        addDisposable(cardSubs)
    }

    private fun sendDiagnostics() {
        // Runs only in the fasten configuration, from setDeepLinkOrder.
        val disposable = fromInteractor.clearSearch().ioToMain().subscribe()
        addDisposable(disposable)
    }

    private fun updateBankCardsList() {
        view.showLoading()
        val load = ioToMain(fromInteractor.loadResults(daggerConfiguration.isFasten()))
        val subs = load.subscribe(
            { cards ->
                view.hideLoading()
                // The first card is set. An empty list shows the keyboard instead, and so does an
                // error.
                cards.firstOrNull()?.also { fromInteractor.setBankCard(it) } ?: fromInteractor.showKeyboard()
            },
            { e ->
            view.hideLoading()
            fromInteractor.showKeyboard()
            handleError(e)
        }
        )

        addDisposable(subs)
    }

    private fun handleLocationError(error: Throwable, onFallback: () -> Unit) {
        // Both Google API connection exception types show the same zero screen. Everything else
        // runs the caller's fallback.
        if (error is GoogleApiConnectionException) {
            view.showGoogleServicesZeroScreen()
        } else if (error is GoogleApiConnectionSuspendedException) {
            view.showGoogleServicesZeroScreen()
        } else {
            onFallback()
        }
    }

    private fun loadCarsCount(location: LatLng) {
        // The ETA is stored as a string, or as "error" on failure, before saveSearchState. The
        // subscription goes to disposables, so the next map move cancels it.
        ioToMain(pickupMapInteractor.getEtaForPosition(location)).subscribe(
            { eta ->
            searchState.etaForAnalytics = eta.toString()
            saveSearchState()
            view.setEtaReceivedState(eta)
        },
            { e ->
            searchState.etaForAnalytics = "error"
            saveSearchState()
            view.setEtaNoInfoState()
            if (e is IOException && e !is SocketTimeoutException) {
                view.showError(R.string.no_internet_error_message)
            }
        }
        ).let { disposables += it }
    }

    private fun resetView() {
        view.setAddressNotFoundState()
        view.setEtaNoInfoState()
    }

    fun subscribeAddressLists() {
        // combineLatest emits only after both sources have emitted once. Outside fasten, favorites
        // emit one empty list at once, so the shortcuts follow history updates.
        val combineLatest = Flowable.combineLatest(
            loadRecent(), loadFavorites(),
            BiFunction { recent: List<FullInfoPoint>, favorite: List<Address2> ->
                recent to favorite
            }
        )
        combineLatest.ioToMain().subscribe(
            { result: Pair<List<FullInfoPoint>, List<Address2>> ->
                val user = result.first
                val fav = result.second
                view.updateShortcuts(user, fav)
            },
            { e ->
                view.updateShortcuts(listOf(), listOf())
                Timber.e(e)
            }
        ).let { addDisposable(it) }
    }

    private fun loadFavorites(): Flowable<List<Address2>> {
        if (daggerConfiguration.isFasten()) {
            return addressInteractor.getFavoritePlaces()
                .map { addresses -> addresses.filter { !it.isUsual } }
                .toFlowable()
        }

        return Flowable.just(listOf())
    }

    private fun loadRecent(): Flowable<List<FullInfoPoint>> {
        // Keeps at most five entries, so eight history items show only the first five.
        return recentAddressInteractor.observeHistory()
            .map { list -> list.take(HISTORY_SHORTCUT_NUMBER) }
    }

    /**
     * Exposes the settings store's hasPendingChanges as is.
     */
    fun shouldShowFlag() = remoteConfigRepository.hasPendingChanges

}
