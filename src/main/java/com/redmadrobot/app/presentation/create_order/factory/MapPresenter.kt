/*
 * Drives the map step of order creation on top of BaseMapOrderPresenter, which gets every
 * constructor dependency except the DetailsView interactor and the OrderStateSource. At
 * construction it turns on the my-location UI, subscribes to distinct order states to keep the
 * last destination, and then marks itself ready. Opening a point stamps the order draft and hands
 * both the point and the draft to the DetailsView interactor.
 */
package com.redmadrobot.app.presentation.create_order.factory

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.create_order.view2.CreateOrderStepView
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.trip.DetailsView
import com.redmadrobot.domain.createorder.addresssearch.MapView2
import com.redmadrobot.domain.createorder.addresssearch.impl.OrderStateSource
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.domain.order.model.CreateOrderState
import io.reactivex.android.schedulers.AndroidSchedulers

class MapPresenter(
    private val toMapInteractor: DetailsView,
    private val orderStateChangeNotifier: OrderStateSource,
    mapInteractor: MapView2,
    rxLocation: RxLocation,
    permissionManager: Toggleable,
    baseMapInteractor: LocationMapper,
    carTracksDisplayDelegate: TracksPresenter,
    remoteConfigRepository: SettingsStore
) : BaseMapOrderPresenter<CreateOrderStepView>(
    mapInteractor,
    rxLocation,
    permissionManager,
    baseMapInteractor,
    carTracksDisplayDelegate,
    remoteConfigRepository
) {

    /**
     * Holds the last addressTo entry of the latest distinct order state; null when that list is
     * empty.
     */
    private var selectedAddress: FullInfoPoint? = null

    /**
     * Becomes true as the last step of init, after the subscription is set up.
     */
    private var ready = false

    init {
        updateMyLocationUi(true)
        requestLocation()
        ready = true
    }

    /**
     * Only returns the ready flag; it starts no location request itself.
     */
    fun requestCurrentLocation(): Boolean {
        return ready
    }

    override fun setOpenParams(point: NavPoint) {
        // Stamping startTime with System.nanoTime() makes each route change carry a different value in
        // the same order draft.
        orderDraft.startTime = System.nanoTime()
        // The point is wrapped with a null search query and false.
        toMapInteractor.showDetailsWithMode(FullInfoPoint(null, point, false), orderDraft)
    }

    fun showEmptyState() {
        toMapInteractor.showDetails()
    }

    private fun requestLocation() {
        // Subscribes to distinct order states on the main thread and keeps each state's last
        // destination. Errors are swallowed, so after an error selectedAddress keeps its last
        // value.
        val disposable = orderStateChangeNotifier.distinctState
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state: CreateOrderState -> selectedAddress = state.addressTo.lastOrNull() }, { /*ignore*/ })
        addDisposable(disposable)
    }

}
