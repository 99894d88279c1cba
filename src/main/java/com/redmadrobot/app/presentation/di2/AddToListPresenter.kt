package com.redmadrobot.app.presentation.di2

import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.search2.ErrorDialogView
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.trip.MapView2 as AddToListInteractor
import com.redmadrobot.domain.order.OrderData

class AddToListPresenter(
    private val addToListInteractor: AddToListInteractor,
    dependenciesProvider: SearchDependencies
) : AddressSearchPresenter<ErrorDialogView>(dependenciesProvider) {

    private var listPosition = 0
    private var inList = false

    /**
     * Order state is observed only from here, never from init, so listPosition is already set
     * before refreshView can highlight it.
     */
    fun setListPosition(listPosition: Int) {
        this.listPosition = listPosition
        observeOrderState()
    }

    override fun refreshView() = addToListInteractor.highlightMarker(listPosition)

    override fun onOrderStateChanged(state: OrderData) {
        // A missing tariff counts as false.
        updateInList(state.tariff?.orderByTimeAvailable ?: false)
    }

    override fun onPointChosen(point: NavPoint, id: String?) {
        addToListInteractor.showPoint(FullInfoPoint(id, point, false))
    }

    private fun updateInList(inList: Boolean) {
        // Only a change of the flag reaches the view. Since it starts false, a first state with
        // false never calls setByTimeAvailable.
        if (this.inList == inList) return

        this.inList = inList

        view.setByTimeAvailable(inList)
    }

    /**
     * Shows the map when the interactor reports it visible; otherwise the by-time confirm dialog
     * asks first, and its confirmation (getAddressInteractor) shows the map.
     */
    fun getOrderStateNotifier() {
        if (addToListInteractor.isMapVisible) {
            addToListInteractor.showMap()
        } else {
            view.showConfirmByTimeDialog()
        }
    }

    fun getAddressInteractor() {
        addToListInteractor.showMap()
    }

    fun getDaggerConfiguration() {
        addToListInteractor.hideMap()
    }
}
