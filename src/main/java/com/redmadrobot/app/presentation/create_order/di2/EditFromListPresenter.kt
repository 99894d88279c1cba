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

    /**
     * Renders once at construction, before any point is selected.
     */
    init {
        refresh()
    }

    override fun onConfirm() {
        interactor.showLoading()
    }

    override fun onPointSelected(point: NavPoint, enter: String?) {
        interactor.showPoint(point = FullInfoPoint(enter, point, false))
    }

    override fun isSearchable() = true

    override fun isEditable() = true

    fun clearSelection() {
        interactor.hideLoading()
    }

    override fun renderState(state: OrderData) {
        // Shows the whole addressFrom list, with no index applied.
        c().showRoutes(state.addressFrom)
    }

}
