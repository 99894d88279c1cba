package com.redmadrobot.app.presentation.create_order.factory

import android.os.Handler
import com.redmadrobot.app.presentation.base_order.presenter.AddressSearchPresenter
import com.redmadrobot.app.presentation.base_order.presenter.SearchDependencies
import com.redmadrobot.app.presentation.create_order.view2.PickupStepView
import com.redmadrobot.domain.trip.RouteEditorView
import com.redmadrobot.domain.order.OrderData
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint

/**
 * Presenter for [PickupStepView].
 */
class EditToListPresenter(
    private val editToListInteractor: RouteEditorView,
    dependenciesProvider: SearchDependencies) : AddressSearchPresenter<PickupStepView>(dependenciesProvider) {

    private var selectedIndex = 0
    private var progressShown = false

    override fun refreshView() {
        editToListInteractor.highlightStep(selectedIndex)
    }

    fun getOrderStateNotifier() {
        editToListInteractor.hideRoute()
    }

    fun getAddressInteractor() {
        if (editToListInteractor.isRouteVisible()) {
            editToListInteractor.showRoute()
        } else {
            view.clearSelection()
        }
    }

    override fun onPointChosen(point: NavPoint, address: String?) {
        view.clearSearch()
        // The insert runs 300 ms after the view closes, on the looper of the thread that created
        // the Handler. selectedIndex is read when the delay ends, so changing it in between moves
        // the insert.
        Handler().postDelayed({
            editToListInteractor.insertPoint(FullInfoPoint(address, point, false), selectedIndex)
        }, 300)
    }

    override fun onOrderStateChanged(state: OrderData) {
        // getOrNull yields null when selectedIndex is past the end of addressTo, so a new slot
        // clears the selection instead of throwing.
        onSelectedAddressChanged(state.addressTo.getOrNull(selectedIndex))
        // A missing tariff counts as false.
        setProgressVisible(state.tariff?.orderByTimeAvailable ?: false)
    }

    fun getDaggerConfiguration() {
        editToListInteractor.showRoute()
    }


    /**
     * Changes index of selected point.
     */
    fun setSelectedIndex(index: Int) {
        // The index is stored before observing, so state handled afterwards uses the new index.
        selectedIndex = index
        observeOrderState()
    }

    private fun setProgressVisible(visible: Boolean) {
        // view.setByTimeAvailable is called only when the visibility actually changes.
        if (progressShown == visible) return
        progressShown = visible

        view.setByTimeAvailable(visible)
    }
}
