/*
 * Map-based screen for one destination of a list order, indexed by the "position" argument that
 * newInstance sets. onCreate injects presenterProvider, createPresenter passes the position to a
 * fresh presenter, and applyPendingPositions exposes that presenter to BaseMapFragment. Permission
 * requests and results go through ToListFragment2LocationPermissions. Clicks, item selection and
 * back presses call the presenter.
 */
package com.redmadrobot.app.presentation.listorder.view

import android.os.Bundle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseMapFragment
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.search2.ConfirmView
import com.redmadrobot.app.presentation.di2.EditToMapPresenter
import com.redmadrobot.app.util.getInt
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class ToListFragment2 : BaseMapFragment<ConfirmView>(), ConfirmView {
    @field:Inject
    lateinit var presenterProvider: Provider<EditToMapPresenter>

    lateinit var presenter: EditToMapPresenter

    override fun getTitleRes(): Int {
        return R.string.to_list_title
    }

    fun createPresenter(): EditToMapPresenter {
        // Each presenter drawn from the provider is given the stored position before it is
        // returned.
        return presenterProvider.get().apply {
            setListPosition(arguments.getInt("position"))
        }
    }

    override fun applyPendingPositions(): BaseMapOrderPresenter<ConfirmView> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.menuSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getPinTextRes(): Int {
        return arguments.getInt("position") + 1
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.showEmptyState()
        return true
    }

    override fun hideProgress() {
        // Hiding progress starts the location permission request through the helper object.
        ToListFragment2LocationPermissions.requestLocationPermission(this@ToListFragment2)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // super runs first, and then the helper handles requestCode and grantResults for this
        // fragment.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        ToListFragment2LocationPermissions.handlePermissionResult(this@ToListFragment2, requestCode, grantResults)
    }

    fun onItemSelected() {
        presenter.updateLocationState()
    }

    fun onMapClick() {
        presenter.hideLocationControls()
    }

    fun onNewRouteClick() {
        presenter.hideLocationControls()
    }

    companion object {
        fun newInstance(position: Int): ToListFragment2 {
            val fragment = ToListFragment2()

            val bundle = Bundle()
            // Only the position is stored, and getInt reads it back under the same "position" key.
            bundle.putInt("position", position)

            fragment.arguments = bundle
            return fragment
        }
    }
}
