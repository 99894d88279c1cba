package com.redmadrobot.app.presentation.di2

import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.search2.BaseErrorDialogView
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.trip.RouteEditorView
import com.redmadrobot.domain.order.OrderData

class EditToListPresenter(
    private val editToListInteractor: RouteEditorView,
    dependenciesProvider: SearchDependencies
) : AddressSearchPresenter<BaseErrorDialogView>(dependenciesProvider) {

    private var listPosition = 0
    private var listed = false

    /**
     * Order state is observed only from here, so listPosition is set before onOrderStateChanged
     * indexes addressTo.
     */
    fun setListPosition(listPosition: Int) {
        this.listPosition = listPosition
        observeOrderState()
    }

    override fun refreshView() = editToListInteractor.highlightStep(listPosition)

    override fun onOrderStateChanged(state: OrderData) {
        // getOrNull turns an out-of-range position into null instead of throwing. With two
        // destinations, position 2 gives null.
        onSelectedAddressChanged(state.addressTo.getOrNull(listPosition))
        // A missing tariff counts as false.
        updateListed(state.tariff?.orderByTimeAvailable ?: false)
    }

    override fun onPointChosen(point: NavPoint, id: String?) {
        // The point goes in at listPosition, with the id from the search result.
        editToListInteractor.insertPoint(FullInfoPoint(id, point, false), listPosition)
    }

    private fun updateListed(listed: Boolean) {
        // Only a change of the flag reaches the view. Since it starts false, a first state with
        // false never calls setByTimeAvailable.
        if (this.listed == listed) return

        this.listed = listed

        view.setByTimeAvailable(listed)
    }

    /**
     * Shows the route when the interactor reports it visible; otherwise the by-time confirm dialog
     * asks first, and its confirmation (getAddressInteractor) shows the route.
     */
    fun getOrderStateNotifier() {
        if (editToListInteractor.isRouteVisible) {
            editToListInteractor.showRoute()
        } else {
            view.showConfirmByTimeDialog()
        }
    }

    fun getAddressInteractor() {
        editToListInteractor.showRoute()
    }

    fun getDaggerConfiguration() {
        editToListInteractor.hideRoute()
    }
}
