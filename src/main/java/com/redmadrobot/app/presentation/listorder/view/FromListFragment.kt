/*
 * Map-based screen for a list order, built on BaseMapFragment and serving as its own
 * ConfirmScreenView. After onCreate injects presenterProvider, the base class reaches the
 * presenter through applyPendingPositions. Location permission requests and their results are
 * routed through FromListFragmentLocationPermissions. Map clicks, route clicks, item selection and
 * back presses go to the presenter.
 */
package com.redmadrobot.app.presentation.listorder.view

import android.os.Bundle
import com.redmadrobot.app.internal.AppDependencies
import com.redmadrobot.app.presentation.base_order.address.BaseMapFragment
import com.redmadrobot.app.presentation.base_order.presenter.BaseMapOrderPresenter
import com.redmadrobot.app.presentation.search2.ConfirmScreenView
import com.redmadrobot.app.presentation.di2.EditFromMapPresenter
import javax.inject.Inject
import javax.inject.Provider
import ru.rutaxi.vezet.R

class FromListFragment : BaseMapFragment<ConfirmScreenView>(), ConfirmScreenView {
    @field:Inject
    lateinit var presenterProvider: Provider<EditFromMapPresenter>

    lateinit var presenter: EditFromMapPresenter

    override fun getTitleRes(): Int {
        return R.string.from_list_title
    }

    fun createPresenter(): EditFromMapPresenter {
        return presenterProvider.get()
    }

    /**
     * Hands the base map fragment the concrete presenter, typed as a BaseMapOrderPresenter for
     * this view.
     */
    override fun applyPendingPositions(): BaseMapOrderPresenter<ConfirmScreenView> {
        return presenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppDependencies.getComponent().appComponent.userComponent.cityComponent.menuSubcomponentHolder.get().inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun getPinTextRes(): Int {
        // Returns 0 here, whereas ToListFragment2 derives this value from its position argument.
        return 0
    }

    override fun onBackPressedInternal(): Boolean {
        presenter.showEmptyState()
        return true
    }

    override fun hideProgress() {
        // Hiding progress is the point where the location permission request starts, through the
        // helper object.
        FromListFragmentLocationPermissions.requestLocationPermission(this@FromListFragment)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // super runs first, so the base class handles the result before the helper acts on
        // requestCode and grantResults.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        FromListFragmentLocationPermissions.handlePermissionResult(this@FromListFragment, requestCode, grantResults)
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
        fun newInstance(): FromListFragment {
            val fragment = FromListFragment()

            fragment.arguments = Bundle()
            return fragment
        }
    }
}
