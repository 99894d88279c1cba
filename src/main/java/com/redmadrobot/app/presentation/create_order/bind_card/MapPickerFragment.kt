/*
 * Hosts a map step for picking a point. It injects its dependencies from the city-level history
 * component before super.onCreate, so the provider is ready when startPinAnimation() builds the
 * presenter. That presenter is handed to the base class through applyPendingPositions(). Location
 * permission is requested when hideProgress is called, and permission results go to
 * MapPickerLocationPermissionHelper after the base class has seen them. Location and map callbacks
 * are forwarded to the presenter.
 */
package com.redmadrobot.app.presentation.create_order.bind_card

import com.redmadrobot.app.internal.AppDependencies

import android.os.Bundle
import com.arellomobile.mvp.presenter.InjectPresenter
import com.arellomobile.mvp.presenter.ProvidePresenter
import com.redmadrobot.app.presentation.base_order.address.BaseMapFragment
import com.redmadrobot.app.presentation.create_order.factory.MapPresenter
import com.redmadrobot.app.presentation.create_order.view2.CreateOrderStepView
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class MapPickerFragment : BaseMapFragment<CreateOrderStepView>(), CreateOrderStepView {

    companion object {
        fun newInstance(): MapPickerFragment {
            return MapPickerFragment()
        }
    }

    override fun getTitleRes(): Int = R.string.to_list_title

    @Inject
    lateinit var presenterProvider: Provider<MapPresenter>

    @InjectPresenter
    lateinit var presenter: MapPresenter

    @ProvidePresenter
    fun startPinAnimation(): MapPresenter = presenterProvider.get()

    override fun applyPendingPositions(): MapPresenter = presenter

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.historyComponentProvider.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getPinTextRes() = 1

    override fun onBackPressedInternal(): Boolean {
        presenter.showEmptyState()
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper receives only the request code and the grant results; the permission names
        // are not passed on.
        MapPickerLocationPermissionHelper.onRequestPermissionsResult(this, requestCode, grantResults)
    }

    override fun hideProgress() {
        // Overrides the inherited method without calling super.
        MapPickerLocationPermissionHelper.requestLocationPermission(this)
    }

    fun onLocationSelected() {
        presenter.retryLocationSettings()
    }

    fun onMapReady() {
        presenter.hideLocationControls()
    }

    fun onMapClick() {
        presenter.hideLocationControls()
    }
}
