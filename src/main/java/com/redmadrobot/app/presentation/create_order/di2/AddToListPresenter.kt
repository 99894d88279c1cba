/*
 * Drives a SearchLoadingView screen on top of BaseOrderListPresenter, in favorite mode and without
 * loading favorites. Calling selectIndex stores a list index and starts observeOrderState the
 * first time only. onOrderStateChanged then enables or disables the by-time option in the view.
 * Applied points and the submit, saveList and cancel actions go to the MapView2 interactor or the
 * view.
 */
package com.redmadrobot.app.presentation.create_order.di2

import com.redmadrobot.app.presentation.create_order.search.SearchLoadingView
import com.redmadrobot.domain.trip.MapView2
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint

class AddToListPresenter(private val addToListInteractor: MapView2,
                         baseExplorerOrderListDependenciesProvider: ExplorerOrderListDependenciesProvider) : BaseOrderListPresenter<SearchLoadingView>(baseExplorerOrderListDependenciesProvider) {

    /**
     * Index from the latest selectIndex call, which clearSearch highlights; stays 0 until
     * selectIndex runs.
     */
    private var selectedIndex: Int = 0
    /**
     * Last value sent to setByTimeAvailable; starting false means a first unavailable state sends
     * nothing.
     */
    private var isAdded: Boolean = false
    /**
     * Set on the first selectIndex so later calls do not start observeOrderState again.
     */
    private var isObservingOrderState: Boolean = false

    fun selectIndex(listViewIndex: Int) {
        selectedIndex = listViewIndex
        if (!isObservingOrderState) {
            isObservingOrderState = true
            observeOrderState()
        }
    }

    override fun clearSearch() {
        addToListInteractor.highlightMarker(selectedIndex)
    }

    override val isFavoriteMode: Boolean get() = true

    override val canLoadFavorites = false

    override fun onOrderStateChanged(state: OrderData) {
        // A null tariff, like a false flag, counts as unavailable.
        updateEnabled(state.tariff?.orderByTimeAvailable == true)
    }

    override fun onPointApplied(point: NavPoint, enter: String?) {
        addToListInteractor.showPoint(FullInfoPoint(enter, point, false))
    }

    fun submit() {
        if (addToListInteractor.isMapVisible)
            addToListInteractor.showMap()
        else
            view().showConfirmByTimeDialog()
    }

    fun saveList() {
        addToListInteractor.showMap()
    }

    fun cancel() {
        addToListInteractor.hideMap()
    }

    private fun updateEnabled(isEnabled: Boolean) {
        // Skips repeated values, so states true, true, false call setByTimeAvailable twice.
        if (isAdded == isEnabled) return
        isAdded = isEnabled
        view().setByTimeAvailable(isEnabled)
    }
}
