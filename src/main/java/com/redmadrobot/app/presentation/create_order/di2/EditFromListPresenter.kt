/*
 * Presenter that forwards list-screen callbacks to a PointView interactor and copies the order's
 * addressFrom into the search input. It starts observing order state in init, so no setup call is
 * needed after construction. Clearing the search calls showLoading and clearSelection calls
 * hideLoading. An applied point is wrapped in a FullInfoPoint with the entrance and a false flag
 * before showPoint.
 */
package com.redmadrobot.app.presentation.create_order.di2

import com.redmadrobot.app.presentation.create_order.search.SearchSelectionView
import com.redmadrobot.domain.trip.PointView
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint

class EditFromListPresenter(
    editFromListInteractor: PointView,
    baseExplorerOrderListDependenciesProvider: ExplorerOrderListDependenciesProvider
) : BaseOrderListPresenter<SearchSelectionView>(baseExplorerOrderListDependenciesProvider) {

    private val interactor = editFromListInteractor

    init {
        // Observation starts as soon as the presenter is built, unlike EditToListPresenter, which
        // waits for a position.
        observeOrderState()
    }

    override fun clearSearch() {
        interactor.showLoading()
    }

    override fun onPointApplied(point: NavPoint, enter: String?) {
        interactor.showPoint(point = FullInfoPoint(enter, point, false))
    }

    override val isFavoriteMode: Boolean get() = true

    override val canLoadFavorites = true

    fun clearSelection() {
        interactor.hideLoading()
    }

    override fun onOrderStateChanged(state: OrderData) {
        c().updateSearchInput(state.addressFrom)
    }

}
