/*
 * Adapts the base address list to the non-favorite flow and forwards its events to the SearchView
 * interactor and the flow router. Order-state changes feed the first destination address back into
 * the base selection and toggle the by-time flag on the view. An applied point reaches the
 * interactor after a short delay, together with orderSection.
 */
package com.redmadrobot.app.presentation.create_order.di2

import android.os.Handler
import com.redmadrobot.app.presentation.create_order.search.SearchFieldView
import com.redmadrobot.domain.di.AddressSource
import com.redmadrobot.domain.createorder.addresssearch.step.FlowListener
import com.redmadrobot.domain.createorder.addresssearch.step.FlowScreen
import com.redmadrobot.domain.order2.SearchView
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.b.e.order.NavPoint

class ExplorerOrderPresenter(
    private val destinationListInteractor: SearchView,
    private val createOrderRouter: FlowListener,
    baseExplorerOrderListDependenciesProvider: ExplorerOrderListDependenciesProvider
) : BaseOrderListPresenter<SearchFieldView>(baseExplorerOrderListDependenciesProvider) {
    private var isLoaded: Boolean = false

    override val isFavoriteMode: Boolean
        get() = false

    override val canLoadFavorites: Boolean
        get() = true

    init {

        observeOrderState()
        destinationListInteractor.trackSearchScreen()
    }

    override fun attachView(view: SearchFieldView) {
        super.attachView(view)

        // The list screen is reported to the router on every attach, not only the first.
        createOrderRouter.handleScreen(FlowScreen.TO_LIST)
    }

    override fun clearSearch() {
        destinationListInteractor.openMapPicker()
    }

    override fun onOrderStateChanged(state: OrderData) {
        onSelectedPointChanged(state.addressTo.firstOrNull())
        setBusy(state.tariff?.orderByTimeAvailable ?: false)
    }

    override fun onPointApplied(point: NavPoint, texPoint: String?) {
        view.hideKeyboard()
        // Handler() binds to the calling thread's looper; orderSection is read when the post runs
        // 300 ms later, not when it is scheduled.
        Handler().postDelayed({
            destinationListInteractor.onAddressSelected(FullInfoPoint(texPoint, point, false), orderSection)
        }, 300)

    }

    override fun onSearchResultsLoaded(results: List<NavPoint>?) {
        if (results != null) {
            destinationListInteractor.setSuggestIndex(results.size)
        }
    }

    fun onStepIndexChanged(i: Int) {
        val searchText = searchText
        // searchText is the base filter value, so the count is set only while no filter is stored.
        if (searchText == null) {
            destinationListInteractor.setSuggestCount(i)
        }
    }

    fun reloadDestinations() {
        destinationListInteractor.incrementSuggestCount()
    }

    fun resetDestination() {
        destinationListInteractor.closeSearch()

        destinationListInteractor.trackSourceSelected(AddressSource.HOUR, null, null)
    }

    fun searchDestinations(query: String) {
        destinationListInteractor.setSearchText(query)
    }

    fun cancelSearch() = destinationListInteractor.onSearchCancelled()

    fun reloadOrder() {
        destinationListInteractor.resetSuggestTimer()
    }

    private fun setBusy(busy: Boolean) {
        // The view is updated only when the value changes; a missing tariff counts as false.
        if (isLoaded == busy) return
        isLoaded = busy
        view.setByTimeAvailable(busy)
    }
}
