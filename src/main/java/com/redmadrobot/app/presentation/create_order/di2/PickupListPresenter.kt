/*
 * Presenter for picking a point from a list while creating an order. Selections and suggestion
 * counters go to a CreateOrderView interactor, and a FlowListener is told about the FROM_LIST
 * screen. Every applied point is sent with orderSection, which init sets to MAP. Order state
 * updates are ignored here, and clearSearch opens the order screen just as openOrderScreen does.
 */
package com.redmadrobot.app.presentation.create_order.di2

import com.redmadrobot.app.presentation.create_order.search.SearchViewMarker
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen
import com.redmadrobot.domain.order2.CreateOrderView
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint

class PickupListPresenter(
    pickupListInteractor: CreateOrderView,
    createOrderRouter: FlowListener,
    baseExplorerOrderListDependenciesProvider: ExplorerOrderListDependenciesProvider
) : BaseOrderListPresenter<SearchViewMarker>(baseExplorerOrderListDependenciesProvider) {

    private val interactor = pickupListInteractor
    private val router = createOrderRouter

    init {
        // Set at construction, before any point can be applied, so onPointApplied sends MAP.
        orderSection = AddressSource.MAP
    }

    override fun a(view: SearchViewMarker?) {
        // The base handling runs first, then the router handles FROM_LIST.
        super.a(view)
        router.handleScreen(FlowScreen.FROM_LIST)
    }

    override fun clearSearch() {
        interactor.openOrderScreen()
    }

    override fun onPointApplied(point: NavPoint, enter: String?) {
        interactor.onPointSelected(FullInfoPoint(enter, point, false), orderSection)
    }

    override fun onSearchResultsLoaded(points: List<NavPoint>?) {
        // A null list is skipped; otherwise the index is the result count, e.g. 5 results give
        // setSuggestIndex(5).
        points?.let { interactor.setSuggestIndex(it.size) }
    }

    override val isFavoriteMode: Boolean get() = true

    override val canLoadFavorites = true

    /**
     * Left empty: this presenter does not react to order state.
     */
    override fun onOrderStateChanged(state: OrderData) {

    }

    fun incrementSuggestCount() {
        interactor.incrementSuggestCount()
    }

    fun setSuggestCount(count: Int) {
        // Skipped while searchText is non-null, so the count is set only when there is no search
        // text.
        if (searchText == null) interactor.setSuggestCount(count)
    }

    fun setSearchText(query: String) {
        interactor.setSearchText(query)
    }

    fun resetSuggestTimer() {
        interactor.resetSuggestTimer()
    }

    fun openOrderScreen() {
        interactor.openOrderScreen()
    }

    fun trackPointSelected(point: FullInfoPoint?) {
        interactor.trackPointSelected(point)
    }

}
