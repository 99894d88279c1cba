/*
 * Drives the map part of the order flow: it centres the camera on the current location and, for a
 * map position, asks `mapInteractor.findPlaces` for addresses and hands the first named one to the
 * view, or opens address search instead. Lookup outcomes are counted into the shared `orderDraft`,
 * which also receives the car count from the optional tracks delegate. That delegate is started on
 * `attachView`, stopped on `detachView` and only gets the map when `isMapReady` is true.
 * `currentPoint` keeps the last lookup result so `observeLocationSettings` can later pass it to
 * the subclass through `setOpenParams`.
 */
package com.redmadrobot.app.presentation.base_order.presenter

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base.presenter.LocationMapPresenter
import com.redmadrobot.app.presentation.base_order.view.OrderEditView
import com.redmadrobot.app.presentation.map.TracksPresenter
import com.redmadrobot.data.rx.ioToMain
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.addresssearch.MapView2
import com.redmadrobot.domain.createorder.location.LocationMapper
import com.redmadrobot.domain.order.TripTiming
import com.redmadrobot.domain.repository.settings.SettingsStore
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.taxi.location.LatLngBounds2
import com.redmadrobot.taxi.location.LatLngWrapper
import com.redmadrobot.b.e.order.NavPoint
import com.redmadrobot.model.point.FullInfoPoint
import logging.core.Logger
import io.reactivex.disposables.Disposable
import java.io.IOException
import java.net.SocketTimeoutException
import ru.rutaxi.vezet.R

/**
 *
 * Base map presenter for order process.
 */
abstract class BaseMapOrderPresenter<VIEW : OrderEditView>(
    private val mapInteractor: MapView2, rxLocation: RxLocation, permissionManager: Toggleable,
    baseMapInteractor: LocationMapper,
    private val carTracksDisplayDelegate: TracksPresenter? = null,
    private val remoteConfigRepository: SettingsStore

) : LocationMapPresenter<VIEW>(rxLocation, permissionManager, baseMapInteractor) {

    private var mapReady: Boolean = false
    /**
     * Open so subclasses can supply their own readiness; `onMapReady` only passes the map to the
     * tracks delegate when this returns true.
     */
    protected open val isMapReady get() = mapReady

    protected abstract fun setOpenParams(navPoint: NavPoint)

    private var pointDisposable: Disposable? = null
    private var currentPoint: FullInfoPoint? = null
    protected val orderDraft: TripTiming = TripTiming(startTime = System.nanoTime())

    /**
     * 1) Move camera to current location
     * 2) Subscribe to car tracks count
     * 3) check location permission if startup
     */
    fun updateMyLocationUi(isStartup: Boolean) {

        // The camera moves at zoom 13 only when a current location is known; with null nothing
        // happens.
        mapInteractor.currentLocation?.let {
            view.showRoutes(
                listOf(
                    CameraPosition2(
                        LatLng(
                            it.latitude, it.longitude
                        ), 13f
                    )
                )
            )
        }

        // Each call adds a new subscription. Every emitted count is stored as text in
        // `orderDraft.amountCars`, and errors are logged.
        carTracksDisplayDelegate?.observeCount()?.ioToMain()?.subscribe({
            orderDraft.amountCars = it.toString()
        }, { Logger.logError(it) })?.addTo()

        if (isStartup)
            checkLocationPermission()
    }

    open fun onMapReady(googleMap: GoogleMap) {
        if (isMapReady)
            carTracksDisplayDelegate?.setMap(googleMap)
    }

    override fun attachView(view: VIEW) {
        super.attachView(view)
        carTracksDisplayDelegate?.start()
    }

    override fun detachView(view: VIEW) {
        super.detachView(view)
        carTracksDisplayDelegate?.stop()
    }

    fun loadPointsAt(position: LatLng, span: LatLngBounds2) {

        carTracksDisplayDelegate?.subscribe(
            position = position,
            span = span
        )?.addTo()


        // The previous lookup is disposed first, so only the result for the latest position can
        // reach the view.
        if (pointDisposable != null)
            pointDisposable!!.dispose()

        view.openRouteOptions()
        pointDisposable =
            mapInteractor.findPlaces(position.latitude.toString(), position.longitude.toString())
                .ioToMain()
                .doOnSuccess { incrementPrimaryCount() }
                .doOnError { incrementSecondaryCount() }
                .subscribe({ points ->

                    if (points.isNotEmpty() && points[0].point.name.isNotBlank()) {
                        // Only the first result is used. Its coordinates are overwritten with the
                        // queried position, so the point stays where the camera is.
                        currentPoint = points[0]
                        currentPoint?.point?.coordinates = LatLngWrapper(position)
                        view.addPoint(points[0])
                    } else {
                        // An empty list or a blank first name counts as a miss: `seatCount` is
                        // incremented and address search opens.
                        incrementSecondaryCount()
                        showEmptyState()
                    }

                    view.openCorpCardOptions()

                    // The camera is moved only for an empty list, not for a result with a blank
                    // name.
                    if (points.isEmpty()) {
                        mapInteractor.moveCameraTo(position.latitude, position.longitude)
                    }
                }, {
                    showEmptyState()
                    view.openCorpCardOptions()
                    // Only non-timeout IOExceptions show the no-internet message. Timeouts and
                    // other errors just show the empty state.
                    if (it is IOException && it !is SocketTimeoutException) {
                        view.showError(R.string.no_internet_error_message)
                    }
                })
    }

    fun observeLocationSettings() {
        // Does nothing until a lookup has stored a point.
        currentPoint?.let {
            openPointIfValid(it)
        }
    }

    private fun showEmptyState() {
        view.openAddressSearch()
    }

    private fun openPointIfValid(it: FullInfoPoint) {
        if (it.point.isHouseValid()) {
            setOpenParams(it.point)
        }
    }

    private fun incrementPrimaryCount() {
        // Null starts the count at 1, otherwise it adds one. For example null, then 1, then 2.
        orderDraft.carCount = (if (orderDraft.carCount != null) {
            val c = orderDraft.carCount ?: 0
            c.inc()
        } else 1)

    }

    private fun incrementSecondaryCount() {
        orderDraft.seatCount = (if (orderDraft.seatCount != null) {
            val c = orderDraft.seatCount ?: 0
            c.inc()
        } else 1)
    }

    fun isRemoteConfigEnabled() = remoteConfigRepository.hasPendingChanges

    fun updateLocationState() = checkLocationPermission()

    fun hideMapControls() {
        view.showConfirmDialog()
    }

    fun showMapControls() {
        view.showCostError()
    }

    fun reloadPoints() {
        // Passing false skips the permission check inside `updateMyLocationUi`, so the permission
        // is checked once, by the next line.
        updateMyLocationUi(false)
        checkLocationPermission()
    }

    companion object
}
