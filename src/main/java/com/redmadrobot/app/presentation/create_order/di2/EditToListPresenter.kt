/*
 * Presenter for editing one destination of a route, chosen by selectedPosition, with edit actions
 * delegated to a RouteEditorView interactor. Order observation starts only in setSelectedPosition,
 * so set the position before expecting state updates. Each update writes the destination at that
 * index into the search input and passes tariff availability to setCostVisible.
 */
package com.redmadrobot.app.presentation.create_order.di2

import android.os.Handler
import com.redmadrobot.app.presentation.create_order.search.SearchActionsView
import com.redmadrobot.domain.trip.RouteEditorView
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint

class EditToListPresenter(
    editToListInteractor: RouteEditorView,
    baseExplorerOrderListDependenciesProvider: ExplorerOrderListDependenciesProvider
) : BaseOrderListPresenter<SearchActionsView>(baseExplorerOrderListDependenciesProvider) {

    private val interactor = editToListInteractor

    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        // The index is stored before observing, so updates handled from then on read the new
        // position.
        observeOrderState()
    }

    private var costVisible = false

    override fun clearSearch() {
        interactor.highlightStep(selectedPosition)
    }

    override fun onPointApplied(point: NavPoint, enter: String?) {
        c().hideKeyboard()


        // The insert runs 300 ms later on the calling thread's Looper and reads selectedPosition
        // at that moment, so a position change within the delay moves the insert.
        Handler().postDelayed({
            interactor.insertPoint(FullInfoPoint(enter, point, false), selectedPosition)
        }, 300)

    }

    override val isFavoriteMode = false

    override val canLoadFavorites = true

    override fun onOrderStateChanged(state: OrderData) {
        // getOrNull yields null past the end, e.g. two destinations and position 2, so the input
        // gets null instead of throwing.
        c().updateSearchInput(state.addressTo.getOrNull(selectedPosition))
        // A missing tariff counts as unavailable.
        setCostVisible(state.tariff?.orderByTimeAvailable ?: false)
    }

    private fun setCostVisible(costVisible: Boolean) {
        // Only changes reach the view; the field starts false, so an initial false is never
        // forwarded.
        if (this.costVisible == costVisible) return

        this.costVisible = costVisible
        c().setByTimeAvailable(costVisible)
    }

    fun removeItem() {
        interactor.hideRoute()
    }

    fun confirmEdit() {
        if (interactor.isRouteVisible()) interactor.showRoute() else c().showConfirmByTimeDialog()
    }

    fun cancelEdit() {
        interactor.showRoute()
    }

}
