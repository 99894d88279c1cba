package com.redmadrobot.app.presentation.create_order.factory

import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.create_order.view2.SearchView
import com.redmadrobot.domain.trip.ListView
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.exception.TwoGisSearchException
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint

/**
 * Presenter for [SearchView].
 */
class FromListPresenter(
    private val fromListInteractor: ListView,
    dependenciesProvider: SearchDependencies) : AddressSearchPresenter<SearchView>(dependenciesProvider) {

    init {
        // Runs once at construction, so the tab is set to MAP before any other call.
        orderTab = AddressSource.MAP
    }

    override fun refreshView() {
        fromListInteractor.showList()
    }

    fun getOrderStateNotifier() {
        fromListInteractor.showList()
    }

    /**
     * Shows current address in list.
     */
    fun updateSelectedPoint(point: FullInfoPoint?) {
        fromListInteractor.showPoint(point)
        // A null point is still shown in the list but skips onSelectedAddressChanged; the view
        // closes either way.
        point?.let(this::onSelectedAddressChanged)
        view.clearCost()
    }

    fun getAddressInteractor() {
        fromListInteractor.clearList()
    }

    fun getDaggerConfiguration() {
        fromListInteractor.hideList()
    }

    /**
     * Order state changes are ignored by this presenter.
     */
    override fun onOrderStateChanged(orderData: OrderData) = Unit

    override fun onPointChosen(point: NavPoint, address: String?) {
        fromListInteractor.showPointWithMode(FullInfoPoint(address, point, false), orderTab)
    }

    fun search(query: String) {
        fromListInteractor.setTitle(query)
    }

    /**
     * Highlights search result items.
     */
    override fun onSearchResultsReceived(list: List<NavPoint>) {
        // A null list does nothing; an empty list passes 0.
        list?.let { fromListInteractor.highlightItem(it.size) }
    }

    /**
     * Handles 2GIS search errors separately from other errors.
     */
    override fun logError(error: Throwable) {
        // 2GIS search failures go to the 2GIS error analytics instead of the base logging; all
        // other errors keep the default path.
        if (error is TwoGisSearchException) {
            analyticsEventSender.trackFromRouteError2gis(error)
        } else {
            super.logError(error)
        }
    }

    fun onItemSelected(index: Int) {
        // The item is removed only while no point text is held.
        if (pointText == null) {
            fromListInteractor.removeItem(index)
        }
    }
}
