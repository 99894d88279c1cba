/*
 * Runs the destination-list address search: it forwards user actions to a SettingsView interactor
 * and mirrors order state into an OrderDetailsView. The init block sets the header state and
 * starts order-state observation at construction, before any lifecycle callback. On first attach
 * it reads one event from the EventSource and shows that event's first destination. Every
 * attachView reports the TO_LIST screen to the FlowListener. The by-time flag and the origin
 * address are cached, so the view is updated only when they change.
 */
package com.redmadrobot.app.presentation.create_order.factory

import android.os.Handler
import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter as BaseAddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.create_order.view2.OrderDetailsView
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.data.rx.toMaybe
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.exception.TwoGisSearchException
import com.redmadrobot.domain.trip.SettingsView
import com.redmadrobot.domain.createorder.addresssearch.EventSource
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen
import com.redmadrobot.domain.order.OrderData
import timber.log.Timber

class AddressSearchPresenter(
    private val toListInteractor: SettingsView,
    private val orderStateChangeNotifier: EventSource,
    private val createOrderRouter: FlowListener,
    dependenciesProvider: SearchDependencies
) : BaseAddressSearchPresenter<OrderDetailsView>(dependenciesProvider) {

    /**
     * Last origin address sent to the view; compared with equals in setSelectedAddress.
     */
    private var selectedAddress: FullInfoPoint? = null
    private var loading: Boolean = false

    init {
        view.setHeaderState()
        observeOrderState()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // firstElement takes at most one event, so later changes reach the view only through
        // onOrderStateChanged. The disposable is registered with addDisposable, and errors are
        // only logged through Timber.
        val disposable = orderStateChangeNotifier.observeEvents()
            .firstElement()
            .flatMap { it.addressTo.firstOrNull().toMaybe() }
            .subscribe({ view.setToPoint(it) }, { Timber.e(it) })
        addDisposable(disposable)
    }

    override fun attachView(view: OrderDetailsView) {
        super.attachView(view)

        // Runs on every attach, not only the first, so each re-attach reports TO_LIST again.
        createOrderRouter.handleScreen(FlowScreen.TO_LIST)
    }

    override fun refreshView() {
        toListInteractor.saveSettings()
    }

    /**
     * Steps run in order: destination, by-time flag, then origin. An empty addressTo passes null
     * to onSelectedAddressChanged.
     */
    override fun onOrderStateChanged(state: OrderData) {
        onSelectedAddressChanged(state.addressTo.firstOrNull())

        setLoading(state.tariff?.orderByTimeAvailable ?: false)

        setSelectedAddress(state.addressFrom)
    }

    override fun onPointChosen(point: NavPoint, searchQuery: String?) {
        view.hideKeyboard()

        // The keyboard is hidden at once, while the interactor call is posted 300 ms later through
        // a Handler bound to the calling thread's Looper. The call also passes orderTab.
        Handler().postDelayed({
            toListInteractor.showPointWithMode(FullInfoPoint(searchQuery, point, false), orderTab)
        }, 300)
    }

    override fun onSearchResultsReceived(addresses: List<NavPoint>) {
        // An empty list still selects index 0.
        addresses.let { toListInteractor.selectSetting(it.size) }
    }

    fun onCloseClicked() {
        toListInteractor.clearSettings()
    }

    fun onSuggestionSelected(position: Int) {
        // A suggestion is removed only while pointText is null; otherwise the tap does nothing
        // here.
        if (pointText == null) {
            toListInteractor.removeSetting(position)
        }
    }

    fun onHourlyOrderClicked() {
        // showSettings runs first, then the HOUR source is applied with both other arguments null.
        toListInteractor.showSettings()
        toListInteractor.applySetting(AddressSource.HOUR, null, null)
    }

    fun onQueryChanged(query: String) {
        toListInteractor.setTitle(query)
    }

    fun onSearchRetry() {
        toListInteractor.resetSettings()
    }

    fun onAddressInputStarted() {
        view.setInputState(true)
    }

    fun onChooseOnMapClicked() {
        toListInteractor.hideSettings()
    }

    override fun logError(error: Throwable) {
        // 2GIS search errors go to their own analytics event; every other error uses the base
        // logging.
        if (error is TwoGisSearchException) {
            analyticsEventSender.trackFromRouteError2gis(error)
        } else {
            super.logError(error)
        }
    }

    private fun setLoading(loading: Boolean) {
        if (this.loading == loading) {
            return
        }
        this.loading = loading
        view.setByTimeAvailable(loading)
    }

    private fun setSelectedAddress(address: FullInfoPoint?) {
        // Example: A, then null, then A. The null is cached but not shown, and the second A
        // differs from the cached null, so setFromPoint(A) runs again.
        if (address == selectedAddress) {
            return
        }
        selectedAddress = address
        address?.let {
            view.setFromPoint(address)
        }
    }

}
