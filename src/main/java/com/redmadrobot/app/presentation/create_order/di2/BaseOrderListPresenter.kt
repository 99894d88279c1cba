/*
 * Drives an address search screen: typed queries go through the address search interactor into
 * SearchState and then the view. Picked points, public places, favorites and outside order-state
 * changes all pass through resolvePointFor and applyPoint, which set the selection and may save it
 * to history. Favorites are split by reorderFavoritesOf into presenter fields that showFavorites
 * reads later. Subclasses supply the mode flags, react to applied points and search results, and
 * start order-state observation themselves.
 */
package com.redmadrobot.app.presentation.create_order.di2

import com.redmadrobot.app.data.FavoriteAddress as FavoriteAddressStub
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.create_order.search.SearchView
import com.redmadrobot.app.screens.Screens
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.data.rx.retryOnNetworkError
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.exception.ForbiddenAccessServerException
import com.redmadrobot.domain.orders.history.HistoryStore
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.navigation.NavigationRouter
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.domain.order.TripInfo
import com.redmadrobot.app.model.Address2 as FavoriteAddress
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.analytics.maps.address.Place2 as PublicPlace
import com.redmadrobot.b.e.order.NavPoint
import timber.log.Timber
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.net.SocketTimeoutException
import ru.rutaxi.vezet.R

abstract class BaseOrderListPresenter<VIEW : SearchView>(
    private val dependenciesProvider: ExplorerOrderListDependenciesProvider
) : BasePresenter<VIEW>() {

    /**
     * Holds only the running text search, so a new query or a blank one can dispose it and drop
     * the older results.
     */
    private var searchDisposable: Disposable? = null
    private val searchState = SearchState()
    /**
     * Filled by reorderFavoritesOf on each favorites load; showFavorites shows what the last load
     * left, and both lists are empty until one completes.
     */
    private val favoriteAddresses = mutableListOf<FavoriteAddress>()
    private val favoriteStubs = mutableListOf<FavoriteAddressStub>()
    private var pointText: String? = null
    var orderSection: AddressSource? = null
    private var selectedPoint: FullInfoPoint? = null
    var stepIndex = 0
    /**
     * Declared above the init block, so it is already false when init runs; Kotlin runs property
     * initializers and init blocks in source order.
     */
    private var favoritesRequested: Boolean = false

    private val orderStateChangeNotifier: EventSource
        get() = dependenciesProvider.orderStateChangeNotifier

    private val addressInteractor: AddressSearch
        get() = dependenciesProvider.addressInteractor

    private val recentAddressInteractor: HistoryStore
        get() = dependenciesProvider.recentAddressInteractor

    private val favoriteInteractor: NavigationRouter
        get() = dependenciesProvider.router

    // Read from init, before a subclass's own fields are set, so it is overridden by a getter.
    protected abstract val isFavoriteMode: Boolean

    open val orderDraft: TripInfo?
        get() = null

    protected abstract val canLoadFavorites: Boolean

    /**
     * Returns the filter of the search state, not its text: the house of an applied point or the
     * filter passed with a query.
     */
    protected val searchText: String?
        get() = searchState.searchFilter

    init {
        view.setDefaultMode()
        ensureFavoritesLoaded()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadRecentAddresses()
        loadFavorites()
    }

    fun reloadFavorites() = loadFavorites()

    fun restoreSearch() {
        // Repeats the search for the stored text and filter without changing the view mode; after
        // a point is applied, these are the point's name and house.
        searchState.searchText?.let { searchAddresses(it, searchState.searchFilter) }
    }

    open fun onSearchStringEntered(query: String, filter: String? = null) {
        // Applying a point sets the stored text to its name, so typing that name again, in any
        // case, starts no search.
        if (query.equals(other = searchState.searchText, ignoreCase = true)) return

        updateSearch(query, filter)
    }

    fun selectPublicPlace(publicPlace: PublicPlace) {
        orderSection = AddressSource.FILTERS
        // If the mapping gives null, the null branch of resolvePointFor clears the search and
        // input instead.
        resolvePointFor(dependenciesProvider.addressToNavPointConverter.mapAddress(publicPlace.address), enter = null, save = true, resetIfNull = true)
    }

    fun onPointSelected(address: FullInfoPoint, reset: Boolean = false) {
        resolvePointFor(
            point = address.point,
            enter = address.enter,
            save = true,
            resetIfNull = reset
        )
    }

    fun addFavorite(favoriteAddressStub: FavoriteAddressStub) {
        favoriteInteractor.showScreen(
            Screens.OrderScreens.OrderRouteScreens.OrderAddressScreen(favoriteAddressStub, stepIndex, orderDraft)
        )
    }

    protected abstract fun onOrderStateChanged(state: OrderData)

    abstract fun clearSearch()

    private fun resolvePointFor(
        point: NavPoint?,
        enter: String?,
        save: Boolean = false,
        resetIfNull: Boolean = false
    ) {
        // resetIfNull is not read on this branch; for a non-null point applyPoint uses it to
        // switch the view to confirmed mode.
        if (point == null) {
            searchState.reset()
            pointText = null
            selectedPoint = null
            view.clearInput()
            return
        }

        // A point known only by its place id is fetched first and applied in the callback; a
        // failed lookup goes to onError and applies nothing.
        if (point.coordinates == null && point.googlePlaceId != null) {
            addDisposable(
                addressInteractor.getPlaceById(point.googlePlaceId!!).subscribe({
                    applyPoint(it, enter, resetIfNull, save)
                }, { onError(it) })
            )
        } else {
            applyPoint(point, enter, resetIfNull, save)
        }
    }

    private fun applyPoint(point: NavPoint, text: String?, reset: Boolean, save: Boolean) {
        searchState.select(point)
        pointText = text
        view.setSelectedItem(FullInfoPoint(pointText, point, false))
        if (reset) {
            view.setConfirmedMode()
        }
        // A point without a valid house is shown as selected, but it is not saved to history and
        // is not passed to the subclass.
        if (save && point.isHouseValid()) {
            recentAddressInteractor.addHistoryItem(FullInfoPoint(pointText, point, false))
            onPointApplied(point, text)
        }
    }

    protected open fun onSearchResultsLoaded(results: List<NavPoint>?) = Unit

    protected abstract fun onPointApplied(point: NavPoint, texPoint: String?)

    protected fun onSelectedPointChanged(point: FullInfoPoint?) {
        // The equality check keeps repeated order-state events from re-resolving the same point;
        // save stays false, so these changes never write history or call onPointApplied.
        if (point == selectedPoint) return
        selectedPoint = point
        resolvePointFor(point?.point, point?.enter, resetIfNull = true)
    }

    private fun updateSearch(query: String, filter: String?) {
        if (query.isBlank()) {
            searchDisposable?.dispose()
            view.setDefaultMode()
            // ensure favorites loaded
            ensureFavoritesLoaded()
            return
        }

        // change search state
        searchState.setQuery(query, filter)
        view.setSearchMode()

        searchAddresses(query, filter)
    }

    private fun ensureFavoritesLoaded() {
        // The body runs at most once per presenter and never in favorite mode.
        if (!favoritesRequested && !isFavoriteMode) {
            favoritesRequested = true
            addressInteractor.clearSearch()
        }
    }

    protected open fun loadRecentAddresses() {
        addDisposable(
            recentAddressInteractor.observeHistory()
                .retryOnNetworkError(dependenciesProvider.networkStateManager, 1L)
                .ioToMain()
                .subscribe(
                    { addresses -> view.setHistory(addresses) },
                    { e ->
                        Timber.e(e)
                        // On failure the error is logged and the view gets an empty history.
                        view.setHistory(emptyList())
                    }
                )
        )
    }

    private fun searchAddresses(query: String, filter: String?) {
        searchDisposable?.dispose()

        searchDisposable = addDisposable(
            addressInteractor.search(query, filter)
                .ioToMain()
                .subscribe(
                    { points ->
                        searchState.setPoints(points)

                        // The subclass hook runs after the points are stored and before the view
                        // shows them.
                        onSearchResultsLoaded(points)

                        showSearchResults(points, query)
                    },
                    { e -> onError(e) }
                )
        )
    }

    private fun onError(e: Throwable) {
        // SocketTimeoutException is a subclass of IOException, so it is matched first, and a
        // timeout clears the results without the no-internet message.
        when (e) {
            is ForbiddenAccessServerException -> view.showNeedAuthDialog()
            is SocketTimeoutException -> view.setSearch(null)
            is IOException -> view.setSearch(null, R.string.no_internet_error_message)
            else -> view.setSearch(null)
        }
    }

    protected fun observeOrderState() {
        // Subclasses call this. IgnoreErrorConsumer drops errors, and after an error the Rx stream
        // delivers no more state changes.
        addDisposable(
            orderStateChangeNotifier.observeEvents()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onOrderStateChanged, IgnoreErrorConsumer)
        )
    }

    private fun showSearchResults(points: List<NavPoint>, requestPhrase: String?) = view.setSearch(
        points.map { FullInfoPoint(null, it, false) },
        query = requestPhrase
    )

    fun selectFavorite(favoriteAddress: FavoriteAddress) {
        // Only the first nearby address is used, with the favorite's entrance copied onto it; an
        // empty result does nothing.
        addDisposable(
            addressInteractor.searchNearby(favoriteAddress.point.latitude, favoriteAddress.point.longitude)
                .ioToMain()
                .subscribe(
                    { addresses ->
                        addresses.firstOrNull()?.apply {
                            enter = favoriteAddress.entrance
                            onPointSelected(this)
                        }
                    },
                    { e -> onError(e) }
                )
        )
    }

    fun showFavorites() {
        view.setFavorite(favoriteStubs, favoriteAddresses, false, isFavoriteMode)
    }

    private fun loadFavorites() {
        if (!canLoadFavorites) return
        addDisposable(
            addressInteractor.getFavoritePlaces()
                .ioToMain()
                .subscribe(
                    { favorites ->
                        val targetFavorites = favorites.reorderFavoritesOf()
                        // With favorites [U1, W, U2, H], reordering leaves favoriteAddresses as
                        // [H, W, U1, U2] and returns [U2], so recent is [H, W, U1] and
                        // hasFavorites is true.
                        val recent = favoriteAddresses.filterNot { targetFavorites.contains(it) }
                        view.setFavorite(
                            favorites = favoriteStubs,
                            recent = recent,
                            hasFavorites = targetFavorites.isNotEmpty(),
                            showHeader = isFavoriteMode
                        )
                    }, { e ->
                        onError(e)
                    }
                )
        )
    }

    // Puts home, work and the first usual address on top; returns the other usual addresses.
    private fun List<FavoriteAddress>.reorderFavoritesOf(): List<FavoriteAddress> {
        val home: FavoriteAddress? = firstOrNull { it.addressType == FavoriteAddress.AddressType.HOME }
        val work: FavoriteAddress? = firstOrNull { it.addressType == FavoriteAddress.AddressType.WORK }
        val other: FavoriteAddress? = firstOrNull { it.addressType == FavoriteAddress.AddressType.USUAL }

        // Each found entry is removed and reinserted at index 0, so the one inserted last, home,
        // ends up first.
        favoriteAddresses.clear()
        favoriteAddresses.addAll(this)

        // constructs favorites list
        favoriteStubs.clear()
        if (other != null) {
            favoriteAddresses.remove(other)
            favoriteAddresses.add(0, other)
        }

        if (work != null) {
            favoriteAddresses.remove(work)
            favoriteAddresses.add(0, work)
        } else {
            // Stubs are also inserted at index 0 with home last, so with neither home nor work
            // saved the stubs are [home, work].
            favoriteStubs.add(0, FavoriteAddressStub.createWork(isFavoriteMode))
        }

        if (home != null) {
            favoriteAddresses.remove(home)
            favoriteAddresses.add(0, home)
        } else {
            favoriteStubs.add(0, FavoriteAddressStub.createHome(isFavoriteMode))
        }

        val actual = mutableListOf<FavoriteAddress>()
        for (addr in favoriteAddresses) {
            // Only the first entry of each type is moved; a second HOME or WORK entry is not
            // USUAL, so it stays out of the result.
            if (addr.addressType != FavoriteAddress.AddressType.USUAL || addr == other) continue
            actual.add(addr)
        }
        return actual
    }

    private inner class SearchState {
        var selectedRoutePoint: NavPoint? = null
        var searchText: String? = null
        var searchFilter: String? = null
        var pointList: List<NavPoint>? = null

        fun setPoints(points: List<NavPoint>?) {
            pointList = points
        }

        fun select(point: NavPoint) {
            selectedRoutePoint = point
            searchText = point.name
            searchFilter = point.house
        }

        fun reset() {
            selectedRoutePoint = null
            searchText = null
            pointList = null
            searchFilter = null
        }

        fun setQuery(query: String, filter: String?) {
            selectedRoutePoint = null
            pointList = null
            // Clearing the outer selection lets onSelectedPointChanged resolve the same point
            // again after a new query; this is why SearchState is an inner class.
            selectedPoint = null
            searchText = query
            searchFilter = filter
        }
    }
}
