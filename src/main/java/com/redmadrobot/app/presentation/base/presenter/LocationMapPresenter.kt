/*
 * Base presenter for map screens that checks location permission and settings through RxLocation
 * and, when location is usable, centres the view on one high-accuracy fix. Settings are checked
 * once from the constructor, subclasses call checkLocationPermission, and retryLocationSettings
 * runs the resolving check. Each path sets the view's loading state from its Boolean result and
 * requests a location only when that result is true. Every error goes through handleLocationError
 * with a fallback that depends on the path. The settings checks and the location updates share the
 * same request object.
 */
package com.redmadrobot.app.presentation.base.presenter

import com.google.android.gms.maps.model.LatLng
import com.patloew.rxlocation.GoogleApiConnectionException
import com.patloew.rxlocation.GoogleApiConnectionSuspendedException
import com.patloew.rxlocation.RxLocation
import com.redmadrobot.app.presentation.base.view.DataView
import com.redmadrobot.app.util.createHighAccuracyRequest
import com.redmadrobot.taxi.location.CameraPosition2
import com.redmadrobot.taxi.location.CameraPosition2 as ZoomedLocation
import com.redmadrobot.domain.contract.Toggleable
import com.redmadrobot.domain.createorder.location.LocationMapper

abstract class LocationMapPresenter<VIEW : DataView> (private val rxLocation: RxLocation,
                                                      private val permissionManager: Toggleable,
                                                      private val baseMapInteractor: LocationMapper
) : BasePresenter<VIEW>() {

    companion object {
        private const val MY_LOCATION_ZOOM = 17f
    }

    private val locationRequest = createHighAccuracyRequest();
    /**
     * Read when each fix arrives: true routes the location through baseMapInteractor.toLatLng, and
     * false builds the LatLng from the raw latitude and longitude.
     */
    protected var mapInteractorEnabled = true

    init {
        observeLocationSettings()
    }

    fun hideViewProgress() {
        c().hideProgress()
    }

    fun retryLocationSettings() {
        resolveLocationSettings()
    }

    fun hideLocationControls() {
        c().setLoading(false)
    }

    protected fun checkLocationPermission() {
        if (!permissionManager.isEnabled) {
            // With permission off, no settings check is made, and passing false makes
            // requestLocationIfEnabled do nothing.
            hideLocationControls()
            requestLocationIfEnabled(false)
        } else {
            // Reduces the settings response to isLocationUsable, so with permission granted but
            // location switched off the result is false: loading is turned off and no fix is
            // requested.
            rxLocation.settings().check(locationRequest)
                    .map { it.locationSettingsStates.isLocationUsable }
                    .subscribe({ isEnabled ->
                        updateMyLocationUi(isEnabled)
                        requestLocationIfEnabled(isEnabled)
                    }, { error: Throwable ->
                        handleLocationError(error) {
                            updateMyLocationUi(false)
                            requestLocationIfEnabled(false)
                        }
                    }).addTo()
        }
    }

    private fun resolveLocationSettings() {
        rxLocation.settings().checkAndHandleResolution(locationRequest)
                .subscribe({ success ->
                    updateMyLocationUi(success)
                    requestLocationIfEnabled(success)
                }, { error: Throwable ->
                    handleLocationError(error) {
                        // Unlike the fallback in checkLocationPermission, this one only resets the
                        // UI and requests no location.
                        updateMyLocationUi(false)
                    }
                }).addTo()
    }

    private fun updateMyLocationUi(hasPermission: Boolean) {
        c().clear()
        c().setLoading(hasPermission)
    }

    private fun requestLocationIfEnabled(hasPermission: Boolean) {
        if (hasPermission) {
            requestCurrentLocation()
        }
    }

    private fun requestCurrentLocation() {
        // firstOrError keeps only the first update, so one fix moves the camera and then the
        // update stream ends.
        rxLocation.location().updates(locationRequest).firstOrError()
                .subscribe({ location ->
                    var latLng: LatLng
                    if (mapInteractorEnabled) {
                        latLng = baseMapInteractor.toLatLng(location)
                    } else {
                        latLng = LatLng(location.latitude, location.longitude)
                    }
                    c().showRoutes(listOf(CameraPosition2(latLng, MY_LOCATION_ZOOM)))
                }, { _ -> }).addTo()
    }

    private fun observeLocationSettings() {
        rxLocation.settings().check(locationRequest)
                .subscribe({
                    c().clear()
                }, { error: Throwable ->
                    handleLocationError(error) {
                        c().clear()
                    }
                })
    }

    // Google API connection failures are shown by the view; any other error goes to the fallback
    private fun handleLocationError(error: Throwable, onError: () -> Unit) {
        // For the two connection exceptions the fallback is skipped, so the UI reset and any
        // location request in it do not run.
        when (error) {
            is GoogleApiConnectionException -> c().showProgress()
            is GoogleApiConnectionSuspendedException -> c().showProgress()
            else -> onError()
        }
    }

}
