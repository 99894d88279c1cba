/*
 * Drives an address-search screen: it loads favourites and history into the view, runs remote
 * searches as the user types, and turns a chosen result into a selected point. Typed text goes
 * through searchByQuery or searchByDestination into applySearch, which either returns the view to
 * default mode or stores the query in SearchState and calls searchRemote. A selection goes through
 * the private onPointSelected, which resolves missing coordinates first; showPoint then updates
 * SearchState, picks house, selected or confirmed mode, and may pass the point to the subclass
 * through onPointChosen. SearchState, lastQuery and selectedAddress are shared mutable state that
 * both paths read and overwrite.
 */
package com.redmadrobot.app.presentation.base_order.presenter

import androidx.annotation.StringRes
import com.redmadrobot.app.internal.configuration.ConfigurationType
import com.redmadrobot.app.internal.di.dagger.configuration.isSpecialConfiguration
import com.redmadrobot.app.presentation.base.presenter.BasePresenter
import com.redmadrobot.app.presentation.base_order.view.OrderHistoryView
import com.redmadrobot.data.rx.schedulersIoToMain
import com.redmadrobot.domain.createorder.addresssearch.AddressSearch
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.exception.ForbiddenAccessServerException
import com.redmadrobot.domain.exception.TooManyRequestsServerException
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.app.model.NamedPoint
import com.redmadrobot.b.e.order.AddressType
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.analytics.maps.address.Place2 as PublicPlace
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.model.entity.wrapper.FavouritesWrapper
import com.redmadrobot.model.entity.wrapper.HistoryWrapper
import timber.log.Timber
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import java.io.IOException
import java.net.SocketTimeoutException
import ru.rutaxi.vezet.R

/**
 * Subclasses must call observeOrderState themselves to receive onOrderStateChanged, and must
 * implement onPointChosen to act on a confirmed point.
 */
abstract class AddressSearchPresenter<VIEW : OrderHistoryView>(
   private val dependencies: SearchDependencies
) : BasePresenter<VIEW>() {

    companion object {
        /**
         * Queries shorter than this never reach the server; "ab" only shows the initial state and
         * forgets the stored query.
         */
        private const val MIN_QUERY_LENGTH = 3
    }

    /**
     * setPoint overwrites the stored query with the point's name, so a following searchByQuery
     * with that same name (ignoring case) is skipped.
     */
    private val searchState = SearchState()
    /**
     * The last address passed to onSelectedAddressChanged; setQuery and a null point reset it, so
     * the same address can be applied again after the user has typed.
     */
    private var selectedAddress: FullInfoPoint? = null
    /**
     * Set only by forceReload; loadData passes it to the view as the refresh flag, and doFinally
     * clears it after every load, whether it succeeds or fails.
     */
    private var isRefreshRequested = false
    /**
     * The enter text of the last shown point, handed back to onPointSelected by
     * submitSelectedPoint.
     */
    private var lastQuery: String? = null
    /**
     * Holds only the current search, so a new search or a too-short query can cancel it before
     * stale results reach the view.
     */
    private var searchDisposable: Disposable? = null

    private val orderStateNotifier: EventSource
        get() = dependencies.orderStateChangeNotifier
    private val addressInteractor: AddressSearch
        get() = dependencies.addressInteractor
    private val daggerConfiguration: ConfigurationType
        get() = dependencies.daggerConfiguration
    var orderTab: AddressSource? = null

    init {
        view.setDefaultMode()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    protected val pointText: String?
        get() = searchState.pointText

    fun refresh() {
        loadData()
    }

    /**
     * Reruns the stored query with the stored house text and skips the duplicate check in
     * searchByQuery; does nothing once the query has been cleared by a too-short input or a null
     * point.
     */
    fun searchAgain() {
        searchState.query?.let {
            searchRemote(it, searchState.pointText)
        }
    }

    fun forceReload() {
        isRefreshRequested = true
        loadData()
    }

    /**
     * The comparison ignores case, so typing "Lenina" after "lenina" starts no request; a changed
     * street text also drops the chosen point.
     */
    open fun searchByQuery(query: String, pointText: String?) {
        if (query.equals(searchState.query, true)) return
        applySearch(query, pointText, resetPoint = true)
    }

    /**
     * Compares the house text instead, and null equals null here; the chosen point is kept so only
     * the house number changes.
     */
    fun searchByDestination(query: String, pointText: String?) {
        if (pointText.equals(searchState.pointText, true)) return
        applySearch(query, pointText, resetPoint = false)
    }

    /**
     * Public places always count as a source, so the view goes to selected mode unless the point
     * is a street without a house.
     */
    fun selectPublicPlace(publicPlace: PublicPlace) {
        orderTab = AddressSource.FILTERS
        val point = dependencies.addressToNavPointConverter.mapAddress(publicPlace.address)
        onPointSelected(point, null, shouldNotify = true, isSource = true)
    }

    fun onPointSelected(address: FullInfoPoint, isSource: Boolean = false) {
        onPointSelected(address.point, address.enter, shouldNotify = true, isSource = isSource)
    }

    /**
     * Needs both a chosen point and non-blank house text. Example: the point has id 5, the user
     * types "12", and the first result has id 5 and house "12"; that result is used as is,
     * otherwise the point is copied with house "12".
     */
    fun submitSelectedPoint() {
        val point = searchState.point ?: return
        if (searchState.pointText.isNullOrBlank()) return

        val firstResult = searchState.results?.firstOrNull()
        if (firstResult?.id == point.id
            && firstResult?.house == searchState.pointText
        ) {
            onPointSelected(firstResult, lastQuery, shouldNotify = true)
        } else {
            onPointSelected(point.copy(house = searchState.pointText), lastQuery, shouldNotify = true)
        }
    }

    private fun onPointSelected(
        point: NavPoint?,
        enter: String?,
        shouldNotify: Boolean = false,
        shouldClearFocus: Boolean = false,
        isSource: Boolean = false
    ) {
        // A null point resets the whole search, the remembered selection and the input field.
        if (point == null) {
            searchState.clear()
            lastQuery = null
            selectedAddress = null
            view.clearInput()
            return
        }
        // A point without coordinates is resolved first; on failure the unresolved point is shown
        if (point.isHouseValid() && point.coordinates == null) {
            // Only the resolvePoint branch logs its error; both branches fall back to the
            // unresolved point.
            val resolvePointObservable = if (point.googlePlaceId != null) {
                addressInteractor.getPlaceById(point.googlePlaceId!!)
            } else {
                addressInteractor.resolvePoint(point).doOnError(::logError)
            }
            val resolvePointSubscription = resolvePointObservable.schedulersIoToMain()
                .subscribe({
                    // The resolved point takes the original id, because submitSelectedPoint
                    // matches search results by id.
                    it.id = point.id
                    showPoint(it, enter, isSource, shouldNotify, shouldClearFocus)
                }, {
                    showPoint(point, enter, isSource, shouldNotify, shouldClearFocus)
                })
            addDisposable(resolvePointSubscription)
        } else {
            showPoint(point, enter, isSource, shouldNotify, shouldClearFocus)
        }
    }

    protected open fun logError(error: Throwable) {
        Timber.e(error)
    }

    private fun showPoint(
        point: NavPoint,
        text: String?,
        isSource: Boolean,
        shouldNotify: Boolean,
        shouldClearFocus: Boolean
    ) {
        // From here the query and house text mirror the shown point, not what the user typed.
        searchState.setPoint(point)
        lastQuery = text
        view.setSelectedItem(FullInfoPoint(text, point, false))
        // A street without a house asks for a house number even when the point is a source.
        when {
            point.metatype == AddressType.STREET && point.house.isNullOrBlank() -> view.setHouseMode()
            isSource -> view.setSelectedMode()
            else -> view.setConfirmedMode()
        }
        // onSelectedAddressChanged never sets shouldNotify, so restoring an address does not reach
        // onPointChosen.
        if (shouldNotify && point.isHouseValid()) {
            onPointChosen(point, text)
        }
        if (shouldClearFocus) {
            view.clearSearchEditTextFocus()
        }
    }

    protected fun onSelectedAddressChanged(address: FullInfoPoint?) {
        // Equality check that stops a repeated address from being resolved and shown again.
        if (address == selectedAddress) return

        selectedAddress = address
        onPointSelected(address?.point, address?.enter, isSource = true)
    }

    private fun applySearch(query: String, pointText: String?, resetPoint: Boolean) {
        if (query.length < MIN_QUERY_LENGTH) {
            // Cancelling here stops a late response from showing results after the input has
            // dropped below the minimum length.
            searchDisposable?.dispose()
            searchState.clearQuery()
            view.setDefaultMode()
        } else {
            searchState.setQuery(query, pointText, resetPoint)
            view.setSearchMode()
            searchRemote(query, pointText)
        }
    }

    /**
     * Each source turns errors other than forbidden access or IOException into a wrapper with a
     * null list, so one failing list still lets the other show. Those two error kinds fail the
     * whole zip and reach showLoadError.
     */
    protected open fun loadData() {
        view.setHistoryFavouriteLoading()

        val modelObservable =
            Single.zip(
                addressInteractor.getFavorites().map(FavouritesMapper)
                    .onErrorResumeNext(::favouritesOrEmpty),
                addressInteractor.getHistory().map(HistoryMapper)
                    .onErrorResumeNext(::historyOrEmpty),
                WrappersZipper
            )

        val disposable = modelObservable
            .schedulersIoToMain()
            .doFinally { isRefreshRequested = false }
            .subscribe({
                // The special configuration hides both lists on success and on failure alike.
                if (daggerConfiguration.isSpecialConfiguration) {
                    showState(null, null, false, hideContent = true)
                } else {
                    showState(it.first, it.second, isRefreshRequested)
                }
            }, {
                if (daggerConfiguration.isSpecialConfiguration) {
                    showState(null, null, false, hideContent = true)
                } else {
                    showLoadError(it)
                }
            })
        addDisposable(disposable)
    }

    /**
     * Forbidden access and IOException are passed on so the zip fails; any other error becomes a
     * wrapper with a null list.
     */
    private fun favouritesOrEmpty(e: Throwable): Single<FavouritesWrapper> {
        return when (e) {
            is ForbiddenAccessServerException -> Single.error(e)
            is IOException -> Single.error(e)
            else -> Single.just(FavouritesWrapper(null))
        }
    }

    private fun historyOrEmpty(e: Throwable): Single<HistoryWrapper> {
        return when (e) {
            is ForbiddenAccessServerException -> Single.error(e)
            is IOException -> Single.error(e)
            else -> Single.just(HistoryWrapper(null))
        }
    }

    private fun showLoadError(e: Throwable) {
        // SocketTimeoutException is an IOException, so it must come first to get the generic error
        // text rather than the no-internet message.
        when (e) {
            is ForbiddenAccessServerException -> view.showNeedAuthDialog()
            is SocketTimeoutException -> showState(null, null, isRefreshRequested)
            is IOException -> showState(null, null, isRefreshRequested, R.string.no_internet_error_message)
            else -> showState(null, null, isRefreshRequested)
        }
    }

    /**
     * Shows favourites and history in the list. Null lists stand for a failed load; hideContent
     * shows neither and no error.
     */
    private fun showState(
        favourites: List<NamedPoint>?,
        history: List<FullInfoPoint>?,
        isRefresh: Boolean,
        @StringRes error: Int = R.string.item_create_order_history_favourite_error_text,
        hideContent: Boolean = false
    ) {
        // The error flag is set only when both lists are missing. Example: favourites fail with a
        // non-network error and history loads, so favourites shows empty without an error.
        val isError = !hideContent && favourites == null && history == null
        view.setHistoryFavourite(history.orEmpty(), favourites.orEmpty(), isError, error, isRefresh)
    }

    private fun searchRemote(query: String, pointText: String?) {
        view.setSearchLoading()
        searchDisposable?.dispose()

        val modelObservable =
            addressInteractor.search(query, pointText)
                .retry(3) { it is TooManyRequestsServerException }
        val disposable = modelObservable
            .schedulersIoToMain()
            .subscribe({
                // Results are stored before the hook and the view, so submitSelectedPoint can
                // compare against the first one.
                searchState.results = it
                onSearchResultsReceived(it)
                showSearchResults(it)
            }, {
                showSearchError(it)
            })
        searchDisposable = addDisposable(disposable)
    }

    private fun showSearchError(e: Throwable) {
        // The timeout branch comes before IOException for the same reason as in showLoadError;
        // each branch except forbidden access clears the result list.
        when (e) {
            is ForbiddenAccessServerException -> view.showNeedAuthDialog()
            is SocketTimeoutException -> view.setSearch(emptyList())
            is IOException -> view.setSearch(emptyList(), R.string.no_internet_error_message)
            else -> view.setSearch(emptyList())
        }
    }

    protected fun observeOrderState() {
        val disposable = orderStateNotifier.observeEvents()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onOrderStateChanged, ErrorIgnoringConsumer)
        addDisposable(disposable)
    }

    private fun showSearchResults(list: List<NavPoint>) {
        val points = arrayListOf<FullInfoPoint>()
        for (point in list) {
            // Search results carry no enter text; only a selected point gets one.
            points.add(FullInfoPoint(null, point, false))
        }
        view.setSearch(points)
    }

    /**
     * An inner class so setQuery can clear the outer selectedAddress.
     */
    private inner class SearchState {
        var query: String? = null
            private set
        var results: List<NavPoint>? = null
        var point: NavPoint? = null
            private set
        var pointText: String? = null
            private set

        /**
         * Every new query drops the old results and selection; the point is kept only for
         * house-number edits.
         */
        fun setQuery(query: String, pointText: String?, resetPoint: Boolean) {
            if (resetPoint) point = null
            results = null
            selectedAddress = null
            this.query = query
            this.pointText = pointText
        }

        fun setPoint(point: NavPoint) {
            this.point = point
            this.query = point.name
            this.pointText = point.house
        }

        /**
         * Keeps the point, the results and the house text; only the duplicate-query check and
         * searchAgain are affected.
         */
        fun clearQuery() {
            query = null
        }

        fun clear() {
            point = null
            query = null
            results = null
            pointText = null
        }
    }

    protected abstract fun onOrderStateChanged(orderData: OrderData)
    protected abstract fun onPointChosen(point: NavPoint, text: String?)
    protected open fun onSearchResultsReceived(list: List<NavPoint>) {}

    private object FavouritesMapper : Function<List<NamedPoint>, FavouritesWrapper> {
        override fun apply(list: List<NamedPoint>) = FavouritesWrapper(list)
    }

    private object HistoryMapper : Function<List<FullInfoPoint>, HistoryWrapper> {
        override fun apply(list: List<FullInfoPoint>) = HistoryWrapper(list)
    }

    /**
     * A null list inside either wrapper passes through to showState, where it means that source
     * failed.
     */
    private object WrappersZipper :
        BiFunction<FavouritesWrapper, HistoryWrapper, Pair<List<NamedPoint>?, List<FullInfoPoint>?>> {
        override fun apply(
            favouritesWrapper: FavouritesWrapper,
            historyWrapper: HistoryWrapper
        ): Pair<List<NamedPoint>?, List<FullInfoPoint>?> =
            Pair(
                favouritesWrapper.favourites,
                historyWrapper.history
            )
    }

    /**
     * Lets order-state errors end the stream without reaching any error handler.
     */
    private object ErrorIgnoringConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {}
    }

    abstract fun refreshView()
}
