package com.redmadrobot.app.presentation.create_order.factory

import android.os.Handler
import com.redmadrobot.app.presentation.base_order.presenter.BaseAddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.create_order.view2.OrderDetailsView
import com.redmadrobot.core.model.order.RoutePoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.rx.toMaybe
import com.redmadrobot.domain.common.TimePeriod
import com.redmadrobot.domain.exception.TwoGisSearchException
import com.redmadrobot.domain.interactor.createorder.ToListInteractor
import com.redmadrobot.domain.interactor.flow.OrderStateChangeNotifier
import com.redmadrobot.domain.interactor.flow.routing.CreateOrderRouter
import com.redmadrobot.domain.interactor.flow.routing.CreateOrderScreen
import com.redmadrobot.domain.order.model.CreateOrderState
import timber.log.Timber

class AddressSearchPresenter(
    private val toListInteractor: ToListInteractor,
    private val orderStateChangeNotifier: OrderStateChangeNotifier,
    private val createOrderRouter: CreateOrderRouter,
    dependenciesProvider: SearchDependencies
) : BaseAddressSearchPresenter<OrderDetailsView>(dependenciesProvider) {

    private var selectedAddress: FullInfoPoint? = null
    private var loading: Boolean = false

    /**
     * Runs at construction, before any view attaches.
     */
    init {
        viewState.showInitialState()
        observeOrderState()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Only the first state emission is used, and only its first point is shown. Errors are
        // logged and nothing else happens.
        val disposable = orderStateChangeNotifier.observerStateChange()
            .firstElement()
            .flatMap { it.points.firstOrNull().toMaybe() }
            .subscribe({ viewState.showAddress(it) }, { Timber.e(it) })
        addToDisposable(disposable)
    }

    override fun attachView(view: OrderDetailsView) {
        super.attachView(view)

        // Runs on every attach, not just the first, so each new view reports the TO_LIST screen
        // again.
        createOrderRouter.handleScreen(CreateOrderScreen.TO_LIST)
    }

    override fun refreshView() {
        toListInteractor.refresh()
    }

    override fun onOrderStateChanged(state: CreateOrderState) {
        updatePoint(state.points.firstOrNull())

        // With no tariff, loading is false.
        setLoading(state.tariff?.orderByTimeAvailable() ?: false)

        setSelectedAddress(state.addressFrom)
    }

    override fun onPointChosen(point: RoutePoint, searchQuery: String?) {
        viewState.showProgress()

        // The progress indicator is shown first and the point is passed on 300 ms later. Handler()
        // posts to the looper of the calling thread.
        Handler().postDelayed({
            toListInteractor.showPointWithMode(FullInfoPoint(searchQuery, point, false), addressSource)
        }, 300)
    }

    override fun onSearchResultsReceived(addresses: List<RoutePoint>?) {
        // A null list leaves the tab unchanged. An empty list still selects a tab with size 0.
        addresses?.let { toListInteractor.selectTab(it.size) }
    }

    fun onCloseClicked() {
        toListInteractor.close()
    }

    fun onSuggestionSelected(position: Int) {
        // Suggestion taps are ignored once a current point exists.
        if (currentPoint() == null) {
            toListInteractor.selectSuggestion(position)
        }
    }

    fun onHourlyOrderClicked() {
        // Resets first so the hourly period starts from a cleared state.
        toListInteractor.reset()
        toListInteractor.selectPeriod(TimePeriod.HOUR, null, null)
    }

    fun onQueryChanged(query: String) {
        toListInteractor.search(query)
    }

    fun onSearchRetry() {
        toListInteractor.retrySearch()
    }

    fun onAddressInputStarted() {
        viewState.setInputVisible(true)
    }

    fun onChooseOnMapClicked() {
        toListInteractor.chooseOnMap()
    }

    override fun logError(error: Throwable) {
        if (error is TwoGisSearchException) {
            analyticsEventSender.logOrderAddressSearchError(error)
        } else {
            super.logError(error)
        }
    }

    private fun setLoading(loading: Boolean) {
        // State updates arrive repeatedly, so the view is told only when the value actually
        // changes.
        if (this.loading == loading) {
            return
        }
        this.loading = loading
        viewState.setLoading(loading)
    }

    private fun setSelectedAddress(address: FullInfoPoint?) {
        // A change to null is recorded, but nothing is shown for it.
        if (address == selectedAddress) {
            return
        }
        selectedAddress = address
        address?.let {
            viewState.showSelectedAddress(address)
        }
    }

}
