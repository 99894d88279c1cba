package com.redmadrobot.app.presentation.create_order.factory

import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.create_order.view2.CreateOrderStepView
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.core.model.order.RoutePoint
import com.redmadrobot.model.point.FullInfoPoint
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.interactor.createorder.ToMapInteractor
import com.redmadrobot.domain.interactor.flow.BaseMapInteractor
import com.redmadrobot.domain.interactor.flow.OrderStateChangeNotifier
import com.redmadrobot.domain.interactor.map.MapOrderInteractor
import com.redmadrobot.domain.repository.config.RemoteConfigRepository
import com.redmadrobot.domain.order.model.CreateOrderState
import io.reactivex.android.schedulers.AndroidSchedulers

class MapPresenter(
    private val toMapInteractor: ToMapInteractor,
    private val orderStateChangeNotifier: OrderStateChangeNotifier,
    mapInteractor: BaseMapInteractor,
    rxLocation: RxLocation,
    permissionManager: Toggleable,
    baseMapInteractor: MapOrderInteractor,
    carTracksDisplayDelegate: TracksPresenter,
    remoteConfigRepository: RemoteConfigRepository
) : BaseMapOrderPresenter<CreateOrderStepView>(
    mapInteractor,
    rxLocation,
    permissionManager,
    baseMapInteractor,
    carTracksDisplayDelegate,
    remoteConfigRepository
) {

    private var selectedAddress: FullInfoPoint? = null

    /**
     * requestCurrentLocation returns false until the end of init. This covers calls made during
     * superclass construction and during updateMyLocationUi and requestLocation.
     */
    private var ready = false

    init {
        updateMyLocationUi(true)
        requestLocation()
        ready = true
    }

    override fun requestCurrentLocation(): Boolean {
        return ready
    }

    override fun onRouteChanged(point: RoutePoint) {
        // Stamping extra with System.nanoTime() makes each route change carry a different value in
        // the same settings object.
        getLocationSettings().extra = System.nanoTime()
        toMapInteractor.showDetailsWithMode(FullInfoPoint(null, point, false), getLocationSettings())
    }

    fun showEmptyState() {
        toMapInteractor.showDetails()
    }

    private fun requestLocation() {
        // Results are delivered on the main thread. An empty points list sets selectedAddress to
        // null. Errors are dropped.
        val disposable = orderStateChangeNotifier.observerStateChange()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ state: CreateOrderState -> selectedAddress = state.points.lastOrNull() }, { /*ignore*/ })
        addToDisposable(disposable)
    }

}
